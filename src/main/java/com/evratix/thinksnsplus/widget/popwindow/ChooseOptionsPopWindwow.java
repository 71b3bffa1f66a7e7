/*
 * A bottom popup built from a Builder. The constructor inflates the layout, shows the formatted
 * price, adds one row per option and wires the sure button. The selection lives in mChoosed,
 * shared by every row's click handler. In single-choice mode, choosing a row first clears the list
 * and every row's selected state; in multi-choice mode rows toggle on their own. Sure hands over a
 * copy of the list and does not dismiss the window.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean;
import com.evratix.thinksnsplus.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet to choose a goods' option(s): the price, one row per option in stock (sold-out ones can't be
 * chosen) and "sure", which hands the chosen options over.
 */
public class ChooseOptionsPopWindwow extends PopupWindow {
    /**
     * Used for inflating, for the decor view in show and for the finishing check.
     */
    private final Activity mActivity;
    /**
     * Kept in the order chosen; contains and remove match by equals.
     */
    private final List<GoodsOptionBean> mChoosed = new ArrayList<>();

    private ChooseOptionsPopWindwow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        // Inflated without a root; the popup's own width and height are set below.
        View content = LayoutInflater.from(mActivity).inflate(R.layout.pop_choose_options, null);
        ((TextView) content.findViewById(R.id.tv_options_price)).setText(ShopUtils.convertPriceDisplay(mActivity, builder.currentPrice));
        LinearLayout options = content.findViewById(R.id.ll_options);
        for (GoodsOptionBean option : builder.options) {
            // The row layout's root must be a TextView; the row is not attached here but added at
            // the end of each pass.
            TextView row = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_choose_option, options, false);
            row.setText(option.getName());
            // Rows with inventory 0 or less are disabled, and a disabled row does not call its
            // click listener.
            row.setEnabled(option.getInventory() > 0);
            row.setOnClickListener(v -> {
                // Tapping a chosen row unchooses it in both modes, so a single choice can end
                // empty.
                if (mChoosed.contains(option)) {
                    mChoosed.remove(option);
                } else {
                    // Clearing all rows' selected state leaves only the new row selected.
                    if (!builder.isMultipleChoose) {
                        mChoosed.clear();
                        for (int i = 0; i < options.getChildCount(); i++) {
                            options.getChildAt(i).setSelected(false);
                        }
                    }
                    mChoosed.add(option);
                }
                // The selected state follows the list: picking B after A in single-choice mode
                // clears A, adds B and selects B.
                row.setSelected(mChoosed.contains(option));
            });
            options.addView(row);
        }
        content.findViewById(R.id.tv_options_sure).setOnClickListener(v -> {
            if (builder.listener != null) {
                // A copy, so later taps don't change the list the listener got.
                builder.listener.onSure(new ArrayList<>(mChoosed));
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch, so tapping outside or pressing back dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // No second show while visible, and none on a finishing activity.
        if (!isShowing() && !mActivity.isFinishing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnSureClickListener {
        void onSure(List<GoodsOptionBean> choosed);
    }

    public static class Builder {
        private Activity activity;
        /**
         * Defaults to empty, so no rows appear if bindData is never called.
         */
        private List<GoodsOptionBean> options = new ArrayList<>();
        private long currentPrice;
        /**
         * False by default: single choice.
         */
        private boolean isMultipleChoose;
        private OnSureClickListener listener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder bindData(List<GoodsOptionBean> options) {
            this.options = options;
            return this;
        }

        public Builder currentPrice(long currentPrice) {
            this.currentPrice = currentPrice;
            return this;
        }

        public Builder isMultipleChoose(boolean isMultipleChoose) {
            this.isMultipleChoose = isMultipleChoose;
            return this;
        }

        public Builder setOnSureClickListener(OnSureClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * with must be called first, because the constructor needs the activity to inflate.
         */
        public ChooseOptionsPopWindwow build() {
            return new ChooseOptionsPopWindwow(this);
        }
    }
}
