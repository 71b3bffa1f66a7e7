/*
 * A horizontal row made of an edit field that takes the spare width, a length counter that is
 * hidden at first, and a send label. A TextWatcher runs after each edit to enable the send label
 * and show or update the counter. Tapping send passes the raw, untrimmed text to the listener.
 * appendAt writes mentions into the same editable, so they pass through the same length filter and
 * watcher.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * A comment input bar: the text (up to a limit, with a count once it gets near), and a send button enabled while
 * there is text.
 */
public class InputLimitView extends LinearLayout {
    /**
     * Typed or pasted text is cut off at 255 characters. The counter appears once the text reaches
     * 200.
     */
    private static final int MAX_LENGTH = 255;
    private static final int SHOW_COUNT_FROM = 200;

    private final EditText mEtContent;
    private final TextView mTvLimit;
    private final TextView mBtSend;
    private OnSendClickListener mOnSendClickListener;

    public InputLimitView(Context context) {
        this(context, null);
    }

    public InputLimitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        int padding = getResources().getDimensionPixelOffset(R.dimen.input_limit_view_padding);
        setPadding(padding, padding, padding, padding);

        mEtContent = new EditText(context);
        // The filter also applies to edits made through getText().replace, so a mention that would
        // pass the limit is truncated.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEtContent.setMaxLines(4);
        // Zero width with weight 1 lets the field fill whatever the counter and send label leave.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvLimit = new TextView(context);
        mTvLimit.setVisibility(GONE);
        addView(mTvLimit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mBtSend = new TextView(context);
        mBtSend.setText(R.string.input_limit_send);
        mBtSend.setPadding(padding, 0, 0, 0);
        mBtSend.setTextColor(ContextCompat.getColorStateList(context, R.color.input_limit_send_text));
        // Disabled until the watcher sees non-blank text; the colour state list styles the
        // disabled state.
        mBtSend.setEnabled(false);
        mBtSend.setOnClickListener(v -> {
            if (mOnSendClickListener != null) {
                // The text is passed as typed, with surrounding spaces kept.
                mOnSendClickListener.onSendClick(getInputContent());
            }
        });
        addView(mBtSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text, such as "   ", keeps send disabled.
                mBtSend.setEnabled(s.toString().trim().length() > 0);
                // For example, 200 characters shows "200/255" and 199 hides the counter. The text
                // is updated even while the counter is hidden.
                mTvLimit.setVisibility(s.length() >= SHOW_COUNT_FROM ? VISIBLE : GONE);
                mTvLimit.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * Adds "@name" ended by a soft hyphen (how the comment presenters find the mentioned names) at the cursor, in
     * place of the "@" just typed to choose the user.
     */
    public void appendAt(String name) {
        String at = "@" + name + "\u00ad";
        // getSelectionStart returns -1 when there is no cursor, so it is clamped to 0 and the
        // mention goes at the start.
        int start = Math.max(mEtContent.getSelectionStart(), 0);
        boolean typedAt = start > 0 && mEtContent.getText().charAt(start - 1) == '@';
        mEtContent.getText().replace(typedAt ? start - 1 : start, start, at);
    }

    public String getInputContent() {
        return mEtContent.getText().toString();
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.mOnSendClickListener = listener;
    }

    public interface OnSendClickListener {
        void onSendClick(String text);
    }
}
