package com.evratix.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * A screen of pages under a tab bar; the tab bar (mTsvToolbar) stands in the toolbar's place, with the back image on
 * its left. Titles pair with pages by index.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected TSViewPagerAdapter tsViewPagerAdapter;

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initTitles();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tsviewpager;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initViewPager(rootView);
    }

    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        mTsvToolbar.setXOffset(getXOffset());
        mTsvToolbar.setYOffset(getYOffset());
        mTsvToolbar.setTabChoosedTextSize(getTabChoosedTextSize());
        mTsvToolbar.setTabNormalTextSize(getTabNormalTextSize());
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight());
        mTsvToolbar.setAdjustMode(isAdjustMode());
        mTsvToolbar.setTabSpacingStart(tabSpacing());
        mTsvToolbar.setIndicatorMode(setIndicatorMode());
        mTsvToolbar.setLeftImg(setLeftImg());
        mTsvToolbar.setLeftClickListener(this, this::setLeftClick);
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        mTsvToolbar.initTabView(mVpFragment, initTitles());
    }

    /**
     * @return how many pages on each side of the shown one stay alive
     */
    protected int getOffsetPage() {
        return 3;
    }

    /**
     * @return the space on each side of a tab's title, in pixels
     */
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.framework_tab_spacing);
    }

    /**
     * @return how far the tab line is inset from the tab's sides, in pixels
     */
    protected int getXOffset() {
        return 0;
    }

    /**
     * @return how far the tab line sits above the bottom, in pixels
     */
    protected int getYOffset() {
        return 0;
    }

    /**
     * @return the chosen tab's text size, a dimen resource
     */
    protected int getTabChoosedTextSize() {
        return R.dimen.tab_select_choosed_text_size;
    }

    /**
     * @return the other tabs' text size, a dimen resource
     */
    protected int getTabNormalTextSize() {
        return R.dimen.tab_select_normal_text_size;
    }

    /**
     * @return the tab line's height in dp, an integer resource
     */
    protected int setDefaultTabLineHeight() {
        return R.integer.framework_tab_line_height;
    }

    protected int getTabLineColor() {
        return R.color.tab_select_line_color;
    }

    protected int getTabNormalColor() {
        return R.color.tab_select_normal_color;
    }

    protected int getTabSelectedColor() {
        return R.color.tab_select_selected_color;
    }

    /**
     * @return one of TabSelectView's MODE_ values
     */
    protected int setIndicatorMode() {
        return TabSelectView.MODE_WRAP_CONTENT;
    }

    /**
     * @return true when the tabs share the bar's width out, false when they scroll at their own widths
     */
    protected boolean isAdjustMode() {
        return true;
    }

    public void setToolBarLeftImage(int resImg) {
        mTsvToolbar.setLeftImg(resImg);
    }

    /**
     * The tab bar's left image is shown as drawn; screens with their own toolbar tint theirs.
     */
    public void setToolBarLeftImage(int resImg, int color) {
        setToolBarLeftImage(resImg);
    }

    public void setToolBarRightImage(int resImg) {
        mTsvToolbar.getRightTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                UIUtils.getCompoundDrawables(getContext(), resImg), null, null, null);
        mTsvToolbar.getRightTextView().setVisibility(View.VISIBLE);
    }

    public void setToolBarRightImage(int resImg, int color) {
        mTsvToolbar.getRightTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                UIUtils.getCompoundDrawables(getContext(), resImg, color), null, null, null);
        mTsvToolbar.getRightTextView().setVisibility(View.VISIBLE);
    }

    /**
     * The tab bar has no right-left button; screens with their own toolbar set theirs.
     */
    public void setToolBarRightLeftImage(int resImg) {
    }

    public void setToolBarRightLeftImage(int resImg, int color) {
    }
}
