/*
 * The constructor styles white 11sp text on a rounded red pill at least 16dp on each side, and the
 * badge starts hidden. The gravity and margin setters rewrite the badge's own FrameLayout params.
 * Because frameParams reuses params that are already FrameLayout params, settings made before or
 * after setTargetView are kept when the badge is attached.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red count badge over another view: {@link #setTargetView} puts the badge and its target into one FrameLayout
 * (the target's parent if it is one). A count of 0 hides the badge; counts above 99 show "99+".
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Giving the badge FrameLayout params from the start lets frameParams return and mutate
        // this same object later.
        setLayoutParams(frameParams());
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int padding = dp(5);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF4504D"));
        background.setCornerRadius(dp(8));
        setBackground(background);
        // Shows "0" and hides the badge until a positive count is set.
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // For example, 150 shows "99+" and 5 shows "5". Zero or a negative count hides the badge
        // but still sets the text, such as "-3".
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = frameParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = frameParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Detaches from any earlier target first, since addView throws if the view still has a
        // parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only removes the badge.
        if (target == null) {
            return;
        }
        // The target must already have a parent ViewGroup, or the calls below fail on null.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Inside a FrameLayout parent, the badge overlays the target with no wrapping.
            parent.addView(this, frameParams());
            return;
        }
        // The container takes the target's index and layout params so it sits exactly where the
        // target was. The target then fills the container and the badge overlays it.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, frameParams());
    }

    private FrameLayout.LayoutParams frameParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Default placement is wrap-size at the top end corner.
        return params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP);
    }

    private int dp(float value) {
        // The result is truncated. For example, 5dp at density 2.625 is 13.125px, which becomes
        // 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
