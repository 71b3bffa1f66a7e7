package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for text with emoji, which the platform draws itself.
 */
public class CustomEmojiEditText extends AppCompatEditText {

    public CustomEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
