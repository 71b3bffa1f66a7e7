/*
 * A single-line EditText whose keyboard action key is search. Search key presses and every text
 * change are forwarded to one OnSearchClickListener, which is read at each event, so it can be set
 * or replaced at any time.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search input: the keyboard's search key reports onSearchClick, each edit onTextChanged.
 */
public class TSSearchView extends AppCompatEditText {
    private OnSearchClickListener mListener;

    public TSSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single line, so Enter shows the IME action instead of adding a newline.
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            // The action is consumed only when a listener took it; otherwise false lets default
            // handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                mListener.onSearchClick(this);
                return true;
            }
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made before a listener is set are not reported.
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
