package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button of a form that sends a request (e.g. signing in).
 */
public class LoadingButton extends AppCompatButton {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
