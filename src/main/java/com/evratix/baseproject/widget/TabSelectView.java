/*
 * A FrameLayout holding a left image, a right text, a 1px bottom divider and a centre container.
 * Inside the container, a horizontal scroll view holds a strip where a row of tab TextViews and
 * the indicator line overlap. initTabView registers the view as its pager's page listener and
 * builds the tabs. updateTabs restyles the tab matching the pager's current item, then posts an
 * indicator move to run after layout. onPageScrolled moves the line between adjacent tabs while
 * paging. Showing or hiding the side views resets the container's margins so the tabs stay clear
 * of them.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar of page tabs over a ViewPager: a left image, the tabs with a line under the chosen one, a right text
 * and a divider at the bottom. Tapping a tab shows its page; paging moves the line.
 */
public class TabSelectView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * The line as wide as the tab, as wide as the tab's text, or of a set width.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final ImageView mIvLeft;
    private final TextView mTvRight;
    private final RelativeLayout mRlIndicatorContainer;
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTabs;
    private final View mIndicator;
    private final View mDivider;
    private final List<String> mTitles = new ArrayList<>();
    private ViewPager mViewPager;

    /**
     * These two fields hold dimension resource ids, not sizes; updateTabs resolves them through
     * getDimension.
     */
    private int mTabChoosedTextSize = R.dimen.tab_select_choosed_text_size;
    private int mTabNormalTextSize = R.dimen.tab_select_normal_text_size;
    private int mSelectedColor;
    private int mNormalColor;
    private int mIndicatorMode = MODE_MATCH_EDGE;
    /**
     * Width in pixels, read only in MODE_EXACTLY.
     */
    private int mIndicatorWidth;
    private int mTabPadding;
    /**
     * Subtracted from both sides of the line in the two non-exact modes.
     */
    private int mXOffset;
    /**
     * True gives tabs weighted equal widths; false lets them keep their text widths and scroll.
     */
    private boolean mAdjustMode = true;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSelectedColor = ContextCompat.getColor(context, R.color.tab_select_selected_color);
        mNormalColor = ContextCompat.getColor(context, R.color.tab_select_normal_color);
        mTabPadding = dp(12);

        mIvLeft = new ImageView(context);
        mIvLeft.setPadding(dp(12), 0, dp(12), 0);
        mIvLeft.setVisibility(GONE);
        addView(mIvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvRight = new TextView(context);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(dp(12), 0, dp(12), 0);
        mTvRight.setTextColor(mSelectedColor);
        mTvRight.setVisibility(GONE);
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mRlIndicatorContainer = new RelativeLayout(context);
        mRlIndicatorContainer.setId(R.id.rl_indicator_container);
        addView(mRlIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to at least the scroll view's width, which is what lets
        // weighted tabs share it in adjust mode.
        mScrollView.setFillViewport(true);
        mRlIndicatorContainer.addView(mScrollView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout strip = new FrameLayout(context);
        mScrollView.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabs = new LinearLayout(context);
        strip.addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_select_line_color));
        // The line starts at zero width, 2dp high, anchored bottom-start. moveIndicator positions
        // it with translationX rather than margins.
        strip.addView(mIndicator, new LayoutParams(0, dp(2), Gravity.BOTTOM | Gravity.START));

        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_select_divider_color));
        // The divider height is 1px, not 1dp.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        // Both side views start GONE, so this sets both margins to 0.
        updateContainerMargins();
    }

    public void initTabView(ViewPager viewPager, List<String> titles) {
        // Detaching from the previous pager stops its scrolling from moving the line.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged(titles);
    }

    /**
     * The titles are copied, so later changes to the caller's list do not affect the tabs. Every
     * tab view is rebuilt from scratch.
     */
    public void notifyDataSetChanged(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        mTabs.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            // A final copy of the loop index for the lambda; each tab switches the pager to its
            // own page.
            int index = i;
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabs.addView(tab, tabParams());
        }
        // If the pager's current item is beyond the new tab count, moveIndicator finds no tab and
        // hides the line.
        updateTabs();
    }

    public void setLeftImg(int resId) {
        // A resource id of 0 hides the image instead of setting it.
        if (resId == 0) {
            mIvLeft.setVisibility(GONE);
        } else {
            mIvLeft.setImageResource(resId);
            mIvLeft.setVisibility(VISIBLE);
        }
        // Showing or hiding a side view changes how much room the tabs need to leave.
        updateContainerMargins();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        // Null or empty text hides the right view.
        mTvRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        updateContainerMargins();
    }

    public TextView getRightTextView() {
        return mTvRight;
    }

    /**
     * Taps reach the listener only while the fragment is attached.
     */
    public void setLeftClickListener(Fragment fragment, TabLeftRightClickListener listener) {
        // A tap arriving after the fragment is detached is dropped rather than passed on.
        mIvLeft.setOnClickListener(v -> {
            if (fragment.isAdded()) {
                listener.buttonClick();
            }
        });
    }

    public void setRightClickListener(Fragment fragment, TabLeftRightClickListener listener) {
        mTvRight.setOnClickListener(v -> {
            if (fragment.isAdded()) {
                listener.buttonClick();
            }
        });
    }

    /**
     * How far the line is inset from the tab's sides.
     */
    public void setXOffset(int xOffset) {
        // Recomputes the line at once through updateTabs.
        mXOffset = xOffset;
        updateTabs();
    }

    /**
     * How far the line sits above the bottom.
     */
    public void setYOffset(int yOffset) {
        ((LayoutParams) mIndicator.getLayoutParams()).bottomMargin = yOffset;
        // The margin is applied on the next layout pass.
        mIndicator.requestLayout();
    }

    public int getTabChoosedTextSize() {
        return mTabChoosedTextSize;
    }

    /**
     * Takes a dimension resource id, which updateTabs resolves to pixels.
     */
    public void setTabChoosedTextSize(int dimenRes) {
        mTabChoosedTextSize = dimenRes;
        updateTabs();
    }

    public void setTabNormalTextSize(int dimenRes) {
        mTabNormalTextSize = dimenRes;
        updateTabs();
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDividerBackgroundRes(int resId) {
        mDivider.setBackgroundResource(resId);
    }

    /**
     * @param integerRes the line's height in dp, as an integer resource
     */
    public void setDefaultTabLinehegiht(int integerRes) {
        // The integer is read as dp. For example, a value of 3 gives 3dp converted to pixels.
        mIndicator.getLayoutParams().height = dp(getResources().getInteger(integerRes));
        mIndicator.requestLayout();
    }

    public void setDefaultTabLeftMargin(int margin) {
        ((LayoutParams) mRlIndicatorContainer.getLayoutParams()).leftMargin = margin;
        // The value is a pixel margin. updateContainerMargins overwrites it when a side view is
        // shown or hidden.
        mRlIndicatorContainer.requestLayout();
    }

    public void setDefaultTabRightMargin(int margin) {
        ((LayoutParams) mRlIndicatorContainer.getLayoutParams()).rightMargin = margin;
        mRlIndicatorContainer.requestLayout();
    }

    /**
     * @param adjust true to share the width out among the tabs, false to let them scroll at their own widths
     */
    public void setAdjustMode(boolean adjust) {
        mAdjustMode = adjust;
        // Replaces the params of the existing tabs. Tabs built later by notifyDataSetChanged get
        // the same mode through tabParams.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /**
     * The space on each side of a tab's text.
     */
    public void setTabSpacingStart(int spacing) {
        // Also kept for the tabs that notifyDataSetChanged builds later.
        mTabPadding = spacing;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setPadding(spacing, 0, spacing, 0);
        }
        updateTabs();
    }

    public void setIndicatorMode(int mode) {
        mIndicatorMode = mode;
        updateTabs();
    }

    /**
     * @param exactly true for a line of the width, whatever the tab's width
     */
    public void setIndicatorMatchWidth(boolean exactly, int width) {
        // Passing false keeps the current mode and only recomputes the line.
        if (exactly) {
            mIndicatorMode = MODE_EXACTLY;
            mIndicatorWidth = width;
        }
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the pair being shown, and the offset runs from 0 to
        // 1 toward the next page.
        moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the scroll view. For example, a tab at left 300 and 100 wide in a
            // 400 viewport scrolls to 150, putting the tab at 150..250. HorizontalScrollView
            // clamps scrolls that go past either end.
            mScrollView.smoothScrollTo(tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private LinearLayout.LayoutParams tabParams() {
        // Adjust mode splits the row by equal weights; otherwise each tab wraps its text.
        return mAdjustMode ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updateTabs() {
        // With no pager, tab 0 counts as chosen.
        int current = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean chosen = i == current;
            tab.setTextColor(chosen ? mSelectedColor : mNormalColor);
            // getDimension already returns pixels, so the size is set in px to avoid scaling it
            // twice.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(chosen ? mTabChoosedTextSize : mTabNormalTextSize));
            tab.getPaint().setFakeBoldText(chosen);
        }
        // Posting waits for the tabs to be laid out; before layout, getLeft and getWidth are 0 and
        // the line would collapse.
        mTabs.post(() -> moveIndicator(mViewPager == null ? 0 : mViewPager.getCurrentItem(), 0));
    }

    private void moveIndicator(int position, float offset) {
        View tab = mTabs.getChildAt(position);
        // An index with no tab, such as when there are no titles, hides the line.
        if (tab == null) {
            mIndicator.setVisibility(INVISIBLE);
            return;
        }
        View next = mTabs.getChildAt(position + 1);
        float[] from = lineOf((TextView) tab);
        // For the last tab there is no next tab, so the line stays under it whatever the offset.
        float[] to = next == null ? from : lineOf((TextView) next);
        // Linear interpolation between the two lines. For example, from left 24 and width 80 to
        // left 152 and width 60, at offset 0.5 the line is at left 88 with width 70.
        float left = from[0] + (to[0] - from[0]) * offset;
        float width = from[1] + (to[1] - from[1]) * offset;
        mIndicator.setVisibility(VISIBLE);
        // The width is clamped at 0 for the case where the insets exceed the tab or text width.
        mIndicator.getLayoutParams().width = Math.max(0, Math.round(width));
        mIndicator.setTranslationX(left);
        mIndicator.requestLayout();
    }

    /**
     * @return the line's left and width under the tab
     */
    private float[] lineOf(TextView tab) {
        float width;
        switch (mIndicatorMode) {
            case MODE_EXACTLY:
                width = mIndicatorWidth;
                break;
            case MODE_WRAP_CONTENT:
                Paint paint = tab.getPaint();
                // Measures the text with the tab's own paint, so it reflects the chosen or normal
                // size currently set.
                width = paint.measureText(tab.getText().toString()) - 2 * mXOffset;
                break;
            default:
                width = tab.getWidth() - 2 * mXOffset;
        }
        // Centres the line under the tab. For example, a tab at left 100 and 120 wide with a 60
        // line gives left 130.
        return new float[]{tab.getLeft() + (tab.getWidth() - width) / 2, width};
    }

    private void updateContainerMargins() {
        LayoutParams params = (LayoutParams) mRlIndicatorContainer.getLayoutParams();
        // Both sides get the same margin, the larger of 44dp for the image and 64dp for the text,
        // so the tabs stay centred in the view. For example, with only the image shown, both
        // margins are 44dp.
        int side = Math.max(mIvLeft.getVisibility() == VISIBLE ? dp(44) : 0, mTvRight.getVisibility() == VISIBLE ? dp(64) : 0);
        params.leftMargin = side;
        params.rightMargin = side;
        // Setting the params back triggers a relayout with the new margins.
        mRlIndicatorContainer.setLayoutParams(params);
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A tap on the left image or the right text.
     */
    public interface TabLeftRightClickListener {
        void buttonClick();
    }
}
