/*
 * The Builder collects texts, listeners and options, and build passes it to the private
 * constructor. The constructor makes one vertical LinearLayout of TextView rows, in the order
 * description, items 1 to 8, bottom item, and sets it as the content. show dims the host
 * activity's window and places the sheet at the bottom of its decor view. The dismiss listener
 * restores full opacity, however the sheet goes away.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * A sheet of actions at the bottom of the screen: an optional description, up to eight items (an item without text
 * is left out) and a bottom item (e.g. cancel) set apart. While shown, the screen behind is dimmed to the
 * background alpha.
 */
public class ActionPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private ActionPopupWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mBackgroundAlpha = builder.backgroundAlpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        // This color shows only in the margins between rows, since each row has a white
        // background.
        content.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.action_popup_gap));
        // TextUtils.isEmpty treats null and "" alike, so an unset description adds no row.
        if (!TextUtils.isEmpty(builder.desStr)) {
            TextView des = row(content, builder.desStr, ContextCompat.getColor(mActivity, R.color.action_popup_des_text), null);
            des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = mActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_des_padding);
            des.setPadding(padding, padding, padding, padding);
            des.setMinHeight(mActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_item_height));
            // Replaces the fixed item height that row() set with wrap content, so a long
            // description grows; the minimum height keeps it at least one item tall.
            des.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int itemColor = ContextCompat.getColor(mActivity, R.color.action_popup_item_text);
        // Array order is display order, and empty slots leave no gap: with only items 1 and 3 set,
        // two rows appear next to each other.
        for (int i = 0; i < builder.itemStrs.length; i++) {
            if (!TextUtils.isEmpty(builder.itemStrs[i])) {
                // A color of 0 means unset and falls back to the default, so item 1 can never be
                // given fully transparent 0. An item without text never gets its listener.
                row(content, builder.itemStrs[i], i == 0 && builder.item1Color != 0 ? builder.item1Color : itemColor,
                        builder.itemListeners[i]);
            }
        }
        if (!TextUtils.isEmpty(builder.bottomStr)) {
            // Replaces the 1 px margin that row() gave, so the bottom item sits below a wider gap.
            TextView bottom = row(content, builder.bottomStr, itemColor, builder.bottomClickListener);
            ((LinearLayout.LayoutParams) bottom.getLayoutParams()).topMargin =
                    mActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_bottom_gap);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both values default to true in the Builder.
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // A transparent background, so only the rows and the gaps between them show.
        setBackgroundDrawable(new ColorDrawable(0));
        // Runs on every dismiss, whether from hide, an outside touch or the system, and undoes the
        // dimming done in show.
        setOnDismissListener(() -> dimBackground(1f));
    }

    public static Builder builder() {
        return new Builder();
    }

    private TextView row(LinearLayout content, String text, int color, ItemClickListener listener) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_item_height));
        // Only the first child gets no top margin; each later row sits 1 px below the last, and
        // that gap shows the content's background color.
        params.topMargin = content.getChildCount() == 0 ? 0 : 1;
        content.addView(row, params);
        if (listener != null) {
            // A click only runs the listener; nothing here dismisses the sheet, so a listener that
            // should close it must call hide.
            row.setOnClickListener(v -> listener.onItemClicked());
        }
        return row;
    }

    public void show() {
        // Does nothing when the sheet is already showing or the activity is finishing, so the
        // window is never dimmed without a sheet whose dismiss would undo it.
        if (isShowing() || mActivity.isFinishing()) {
            return;
        }
        dimBackground(mBackgroundAlpha);
        // The decor view supplies the window token; bottom gravity with zero offsets sets the
        // sheet at the screen's bottom edge.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Takes the sheet away; it can be shown again.
     */
    public void hide() {
        dismiss();
    }

    private void dimBackground(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // Window alpha applies to the whole activity window; the default 0.8 leaves it at 80%
        // opacity, and 1f makes it fully opaque again.
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static class Builder {
        /**
         * Eight fixed slots, so at most eight items; itemNStr and itemNClickListener write index
         * N−1.
         */
        private final String[] itemStrs = new String[8];
        private final ItemClickListener[] itemListeners = new ItemClickListener[8];
        /**
         * The constructor uses the activity at once, so with must be called before build.
         */
        private Activity activity;
        private String desStr;
        private String bottomStr;
        private ItemClickListener bottomClickListener;
        /**
         * 0 means unset, and the first item then uses the default item color.
         */
        private int item1Color;
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        /**
         * Window alpha used while the sheet is showing; values between 0 and 1.
         */
        private float backgroundAlpha = 0.8f;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            itemStrs[0] = text;
            return this;
        }

        public Builder item2Str(String text) {
            itemStrs[1] = text;
            return this;
        }

        public Builder item3Str(String text) {
            itemStrs[2] = text;
            return this;
        }

        public Builder item4Str(String text) {
            itemStrs[3] = text;
            return this;
        }

        public Builder item5Str(String text) {
            itemStrs[4] = text;
            return this;
        }

        public Builder item6Str(String text) {
            itemStrs[5] = text;
            return this;
        }

        public Builder item7Str(String text) {
            itemStrs[6] = text;
            return this;
        }

        public Builder item8Str(String text) {
            itemStrs[7] = text;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            itemListeners[0] = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            itemListeners[1] = listener;
            return this;
        }

        public Builder item3ClickListener(ItemClickListener listener) {
            itemListeners[2] = listener;
            return this;
        }

        public Builder item4ClickListener(ItemClickListener listener) {
            itemListeners[3] = listener;
            return this;
        }

        public Builder item5ClickListener(ItemClickListener listener) {
            itemListeners[4] = listener;
            return this;
        }

        public Builder item6ClickListener(ItemClickListener listener) {
            itemListeners[5] = listener;
            return this;
        }

        public Builder item7ClickListener(ItemClickListener listener) {
            itemListeners[6] = listener;
            return this;
        }

        public Builder item8ClickListener(ItemClickListener listener) {
            itemListeners[7] = listener;
            return this;
        }

        public Builder item1Color(int color) {
            this.item1Color = color;
            return this;
        }

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder bottomStr(String bottomStr) {
            this.bottomStr = bottomStr;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            this.bottomClickListener = listener;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder backgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        /**
         * Each call makes a new window from the builder's current values, so later setter calls do
         * not change windows already built.
         */
        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
