package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circle detail's app bar: it reports its collapse like the other detail pages and asks for a refresh when the
 * list is pulled down past the top.
 */
public class CircleDetailBehavior extends KownDetailBehavior {

    public CircleDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
