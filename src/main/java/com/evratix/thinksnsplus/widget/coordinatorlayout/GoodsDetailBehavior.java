package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app bar of the goods detail: it fades the toolbar in as the banner collapses and asks for a refresh when the
 * page is pulled down past the top.
 */
public class GoodsDetailBehavior extends KownDetailBehavior {
    public interface onRefreshChangeListener extends KownDetailBehavior.onRefreshChangeListener {
    }

    public GoodsDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
