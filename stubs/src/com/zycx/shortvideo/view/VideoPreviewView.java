// Stand-in for the maker's short-video module VideoPreviewView (plays back a recording); only its type is used.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoPreviewView extends VideoView {

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
