/*
 * Serves a detail page's app bar in two ways. Offset changes become a 0-1 collapse fraction with
 * matching title, background and icon colours for the listener. Touch over-scroll past the list's
 * top is summed: onRefreshShow fires when the sum first crosses the distance, and doRefresh fires
 * if the drag ends past it. mRefreshing then blocks pulls until stopRefreshing.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of a detail page. It reports how far it has collapsed (0 open, 1 collapsed) with the title, toolbar
 * and icon colours for that point; pulling the list down past the top far enough and letting go asks for a refresh.
 */
public class KownDetailBehavior extends AppBarLayout.Behavior {
    /**
     * Converted to pixels in the constructor, e.g. density 3 gives 180px.
     */
    private static final int REFRESH_DISTANCE_DP = 60;
    /**
     * RGB only; the alpha byte is added per offset.
     */
    private static final int TITLE_COLOR = 0x333333;

    public interface onRefreshChangeListener {
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);

        void onRefreshShow();

        void stopRefresh();

        void doRefresh();
    }

    private final int mRefreshDistance;
    private onRefreshChangeListener mListener;
    private AppBarLayout mAppBarLayout;
    /**
     * Pixels pulled past the top in the current touch drag.
     */
    private int mPulled;
    /**
     * Set when doRefresh fires; cleared only by stopRefreshing.
     */
    private boolean mRefreshing;

    public KownDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshDistance = (int) (REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    /**
     * The refresh is over: a later pull may ask again.
     */
    public void stopRefreshing() {
        mRefreshing = false;
        mPulled = 0;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // Layout runs many times, so the listener is added once per AppBarLayout instance.
        if (mAppBarLayout != abl) {
            mAppBarLayout = abl;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mListener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        // The offset is 0 when open and grows negative while collapsing; range 400 at offset -100
        // gives 0.25, and range 0 gives 0 instead of dividing by zero.
        float point = range == 0 ? 0 : Math.min(1f, -verticalOffset / (float) range);
        int alpha = (int) (255 * point);
        // The alpha goes into the top byte: point 0.25 gives alpha 63, so 0x3F333333.
        int titleColor = (alpha << 24) | TITLE_COLOR;
        int bgColor = Color.argb(alpha, 255, 255, 255);
        // Icons switch from white to the dark title colour past 40% collapse.
        int iconColor = point > 0.4f ? 0xFF000000 | TITLE_COLOR : Color.WHITE;
        mListener.alphaChange(point, titleColor, bgColor, iconColor);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // A negative unconsumed dy means the drag went down past the list's top with scroll left
        // over; flings (non-touch) and pulls during a refresh are ignored.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing) {
            // Taken before adding, so onRefreshShow fires once per drag, at the crossing.
            boolean shown = mPulled >= mRefreshDistance;
            // Subtracting a negative adds: dy -30 adds 30px.
            mPulled -= dyUnconsumed;
            if (!shown && mPulled >= mRefreshDistance && mListener != null) {
                mListener.onRefreshShow();
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // The end of a fling neither triggers nor resets the pull.
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }
        if (mPulled >= mRefreshDistance && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.doRefresh();
        }
        // Reset after every touch drag, so separate short pulls never add up.
        mPulled = 0;
    }
}
