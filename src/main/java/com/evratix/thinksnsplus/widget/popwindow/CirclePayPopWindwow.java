/*
 * A bottom popup whose whole layout the constructor builds in code from Builder values: a white
 * vertical column of tip, total and a themed pay button, each made by text. The button's click
 * goes straight to buttonClick. The window does not dismiss itself on pay, so that handler
 * decides. show anchors it to the bottom of the activity's decor view.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * Asks to pay for joining a circle: the tip, the amount and the pay button, at the bottom of the screen.
 */
public class CirclePayPopWindwow extends PopupWindow {
    private final Activity mActivity;

    private CirclePayPopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        // One spacing serves as the column padding, the button padding and each view's bottom
        // margin.
        int padding = mActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        content.setPadding(padding, padding, padding, padding);
        // Sizes rise from the 14sp tip to the 24sp total; the button is 16sp.
        text(content, builder.tip, 14, R.color.colorW3);
        text(content, builder.total, 24, R.color.important_for_content);
        // The label comes from R.string.determine; the returned view is styled further as the
        // button.
        TextView pay = text(content, mActivity.getString(R.string.determine), 16, R.color.white);
        pay.setBackgroundResource(R.color.themeColor);
        // Vertical padding is half, by integer division: spacing 15px gives 7px.
        pay.setPadding(padding, padding / 2, padding, padding / 2);
        pay.setOnClickListener(builder.buttonClick);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // 0 means none was set, so the default animation stays.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * Each view is centred, gets the bottom margin and is appended, so call order sets
     * top-to-bottom order.
     */
    private TextView text(LinearLayout content, String text, int sizeSp, int colorRes) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
        content.addView(view, params);
        return view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Offsets 0 with BOTTOM gravity put it flush at the bottom of the window.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static final class Builder {
        private Activity activity;
        private String tip;
        private String total;
        /**
         * 0 means unset.
         */
        private int animationStyle;
        private View.OnClickListener buttonClick;

        /**
         * Only reachable through builder().
         */
        private Builder() {
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder total(String total) {
            this.total = total;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder buttonClick(View.OnClickListener buttonClick) {
            this.buttonClick = buttonClick;
            return this;
        }

        /**
         * with must be called first, because the constructor reads the activity for every view.
         */
        public CirclePayPopWindwow build() {
            return new CirclePayPopWindwow(this);
        }
    }
}
