/*
 * Attaches to the home feed's app bar and feeds one listener. It maps the app bar's offset to a
 * collapse fraction and alphas, and sums how far a finger drag over-scrolls the feed past its top.
 * doRefresh fires when such a drag ends beyond the distance. The mRefreshing latch is set there
 * and cleared only by stopRefreshing, so the caller must call it when its refresh finishes or
 * later pulls are ignored.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of the home feed tab. It reports how far it has collapsed (0 open, 1 collapsed, with the matching
 * alpha 0-255); pulling the feed down past the top far enough and letting go asks for a refresh, once until
 * stopRefreshing.
 */
public class MainBehavior extends AppBarLayout.Behavior {
    /**
     * Converted to pixels in the constructor, e.g. density 2 gives 120px.
     */
    private static final int REFRESH_DISTANCE_DP = 60;

    public interface onRefreshChangeListener {
        void doRefresh();

        /**
         * viewAlpha and actionBarAlpha receive the same value; topAlpha receives 255 minus it.
         */
        void alphaChange(float alpha, int viewAlpha, int actionBarAlpha, int topAlpha);
    }

    private final int mRefreshDistance;
    private onRefreshChangeListener mListener;
    private AppBarLayout mAppBarLayout;
    /**
     * Pixels over-scrolled past the top in the current touch drag.
     */
    private int mPulled;
    private boolean mRefreshing;

    public MainBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshDistance = (int) (REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    /**
     * Clears the latch and any pull counted so far.
     */
    public void stopRefreshing() {
        mRefreshing = false;
        mPulled = 0;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // The listener is added once per AppBarLayout instance, though layout repeats.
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
        // Range 200 at offset -200 gives 1; Math.min caps the fraction at 1, and range 0 gives 0.
        float point = range == 0 ? 0 : Math.min(1f, -verticalOffset / (float) range);
        int alpha = (int) (255 * point);
        // E.g. point 0.5 gives alpha 127 and top alpha 128.
        mListener.alphaChange(point, alpha, alpha, 255 - alpha);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only finger drags count, and none while a refresh runs; subtracting the negative dy adds
        // the distance.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing) {
            mPulled -= dyUnconsumed;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // A fling's end neither triggers nor resets the pull.
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }
        if (mPulled >= mRefreshDistance && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.doRefresh();
        }
        // Reset after every touch drag, so pulls don't add up across drags.
        mPulled = 0;
    }
}
