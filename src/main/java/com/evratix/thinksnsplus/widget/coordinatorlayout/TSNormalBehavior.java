/*
 * Reports only collapse progress, with no refresh handling. Each offset change of the app bar
 * becomes a 0-1 fraction, a title colour and a toolbar background, whose alpha follows that
 * fraction, and an icon colour.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of a detail page under a transparent toolbar: it reports how far it has collapsed (0 open, 1
 * collapsed) with the title, toolbar and icon colours for that point.
 */
public class TSNormalBehavior extends AppBarLayout.Behavior {
    /**
     * RGB only; the alpha byte is set per offset.
     */
    private static final int TITLE_COLOR = 0x333333;

    public interface OnOffsetChangedListener {
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);
    }

    private OnOffsetChangedListener mListener;
    private AppBarLayout mAppBarLayout;

    public TSNormalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListener = listener;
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
        // The offset is negative while collapsing; range 0 gives 0 instead of dividing by zero.
        float point = range == 0 ? 0 : Math.min(1f, -verticalOffset / (float) range);
        int alpha = (int) (255 * point);
        // E.g. point 0.6 gives alpha 153: title 0x99333333, white background at alpha 153, and
        // icons 0xFF333333 since the point is above 0.4.
        mListener.alphaChange(point, (alpha << 24) | TITLE_COLOR, Color.argb(alpha, 255, 255, 255),
                point > 0.4f ? 0xFF000000 | TITLE_COLOR : Color.WHITE);
    }
}
