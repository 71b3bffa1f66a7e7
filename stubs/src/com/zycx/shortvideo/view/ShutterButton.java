// Stand-in for the maker's short-video module ShutterButton (the recorder's shutter); only its type is used.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShutterButton extends AppCompatImageView {

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
