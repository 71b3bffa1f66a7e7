/*
 * A vertical container around one multi-line EditText built in code. Callers read and set its text
 * here, or get the EditText itself for further setup.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A multi-line text input for an introduction or description.
 */
public class UserInfoInroduceInputView extends LinearLayout {
    private final EditText mEtContent;

    public UserInfoInroduceInputView(Context context) {
        // Delegates with null attributes for creation in code.
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEtContent = new EditText(context);
        // The multi-line flag lets Enter break lines inside the text.
        mEtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Top-start gravity starts the text in the top-left of the three-line minimum height.
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setMinLines(3);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public String getInputContent() {
        // Gives an empty string, not null, when nothing is typed.
        return mEtContent.getText().toString();
    }

    public void setText(@Nullable String text) {
        mEtContent.setText(text);
    }
}
