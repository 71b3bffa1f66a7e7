/*
 * Builds a full-width share sheet at the bottom of the activity's window. The rows are an optional
 * tip, one row per entry of PLATFORMS and a cancel row, all added to one vertical LinearLayout in
 * that order. The constructor reads every setting from the Builder once, so changing the Builder
 * after build() has no effect on the window. A platform tap only reports the platform's index and
 * view to the listener and leaves the window open; only cancel, the back key or a tap outside
 * closes it.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
 * A bottom sheet that only shares: a tip, then the platforms (0 WeChat, 1 Moments) and cancel.
 */
public class OnlySharePopWindwow extends PopupWindow {
    /**
     * The index of each entry is the platform code given to the listener, so reordering this array
     * changes which code each row reports.
     */
    private static final int[] PLATFORMS = {R.string.share_to_wechat, R.string.share_to_moment};
    private final Activity mActivity;

    /**
     * with() must have been called: a null activity throws before the window is built. A null or
     * empty tip skips the tip row.
     */
    private OnlySharePopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.white));
        if (!TextUtils.isEmpty(builder.tip)) {
            row(content, builder.tip, null);
        }
        for (int i = 0; i < PLATFORMS.length; i++) {
            // A per-iteration copy, so each lambda reports its own index rather than the loop's
            // final value.
            final int platform = i;
            row(content, mActivity.getString(PLATFORMS[i]), v -> {
                // With no listener the platform rows still show, but a tap on them does nothing.
                if (builder.listener != null) {
                    builder.listener.onItemClick(platform, v);
                }
            });
        }
        row(content, mActivity.getString(android.R.string.cancel), v -> hide());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key and taps outside dismiss the window;
        // older PopupWindow versions also need a background drawable before outside touches
        // dismiss, hence the transparent one.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero is the Builder's default and keeps the platform's animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every row is centred 16sp black text with at least the action_popup_item_height dimension as
     * its height; a null listener leaves the row with no click action.
     */
    private void row(LinearLayout content, String text, View.OnClickListener listener) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(ContextCompat.getColor(mActivity, android.R.color.black));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(mActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_item_height));
        row.setOnClickListener(listener);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        // Skips a second show while already showing, and skips an activity that is finishing,
        // whose window can no longer host a popup.
        if (!isShowing() && !mActivity.isFinishing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        dismiss();
    }

    public interface OnShareItemClickListener {
        void onItemClick(int platform, View view);
    }

    /**
     * All fields start empty: no tip, animation style 0 and no listener.
     */
    public static class Builder {
        private Activity activity;
        private String tip;
        private int animationStyle;
        private OnShareItemClickListener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder onShareItemClickLisener(OnShareItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public OnlySharePopWindwow build() {
            return new OnlySharePopWindwow(this);
        }
    }
}
