// Stand-in for the maker's short-video module ProgressView (the recorder's time bar); only its type is used.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
