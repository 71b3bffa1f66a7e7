package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app bar of the personal center: it fades the toolbar in as the header collapses and asks for a refresh when
 * the page is pulled down past the top.
 */
public class PersonalCenterBehavior extends KownDetailBehavior {
    public PersonalCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
