package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for text with emoji, which the platform draws itself.
 */
public class CustomEmojiTextView extends AppCompatTextView {

    public CustomEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
