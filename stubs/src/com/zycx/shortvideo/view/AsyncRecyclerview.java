// Stand-in for the maker's short-video module AsyncRecyclerview (the recorder's effect list); only its type is used.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AsyncRecyclerview extends RecyclerView {

    public AsyncRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
