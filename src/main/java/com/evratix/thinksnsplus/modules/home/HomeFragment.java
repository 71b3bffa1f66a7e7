/*
 * Builds the three home tabs, puts them in a ViewPager through a FragmentPagerAdapter, and links
 * the bottom-bar TextViews to pager positions by index. The tabs list is kept in line with the
 * fragments the pager actually shows, so selectTab and backPressed can cast position TAB_MAIN to
 * MainFragment. The comment sheet is created on the first showCommentView, added into
 * comment_content once, and then only shown or hidden. A back press goes first to a visible
 * comment sheet and then to the feed tab. NoSwipeViewPager swallows nothing and handles no
 * touches, so pages change only when selectTab calls setCurrentItem.
 */
package com.evratix.thinksnsplus.modules.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.home.study.HomeStudyFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The three home tabs in a pager that does not swipe (the feed tab has its own pager); the
 * bottom bar switches tabs, and tapping the current feed tab again refreshes its page. The pager
 * adapter keeps the legacy setUserVisibleHint calls the tabs load on.
 */
public class HomeFragment extends TSFragment<IBasePresenter> implements DynamicFragment.OnCommentClickListener {

    /**
     * These are pager positions and also indexes into tabs and tabViews. The add order in initView
     * and the ids array must follow them.
     */
    public static final int TAB_MAIN = 0;
    public static final int TAB_STUDY = 1;
    public static final int TAB_MINE = 2;

    /**
     * The entries created in initView are replaced in instantiateItem by the instances the pager
     * hands back.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private ViewPager mVpHome;
    /**
     * Null until the first comment is shown. Afterwards the same instance is reused and hidden
     * rather than removed.
     */
    private DynamicCommentFragment commentFragment;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        tabs.add(MainFragment.newInstance(this));
        tabs.add(HomeStudyFragment.Companion.createInstance());
        tabs.add(MineFragment.newInstance());
        mVpHome = rootView.findViewById(R.id.vp_home);
        // The limit equals the tab count, 3, which reaches every other page from any position, so
        // no tab's fragment is torn down when switching tabs.
        mVpHome.setOffscreenPageLimit(tabs.size());
        mVpHome.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for that position is
                // attached yet. After a state restore it returns the restored fragment instead, so
                // the instances built in initView would otherwise go stale.
                Object fragment = super.instantiateItem(container, position);
                // keep the list pointing at the instance the pager actually shows
                tabs.set(position, (Fragment) fragment);
                // a restored feed tab gets the comment listener back
                if (fragment instanceof MainFragment) {
                    ((MainFragment) fragment).setCommentClickListener(HomeFragment.this);
                }
                return fragment;
            }
        });
        // The array order must follow the TAB_ constants, because the loop index is used as the
        // pager position.
        int[] ids = {R.id.tv_home_main, R.id.tv_home_study, R.id.tv_home_mine};
        for (int i = 0; i < ids.length; i++) {
            final int position = i;
            TextView tab = rootView.findViewById(ids[i]);
            tab.setOnClickListener(v -> selectTab(position));
            tabViews.add(tab);
        }
        // The main tab starts selected, matching the pager's default item 0.
        updateTabs(TAB_MAIN);
    }

    @Override
    public void initData() {
    }

    public void selectTab(int position) {
        // Tapping the tab already shown refreshes the feed tab and does nothing on the other two.
        if (position == mVpHome.getCurrentItem()) {
            if (position == TAB_MAIN) {
                ((MainFragment) tabs.get(TAB_MAIN)).refreshCurrentFragment();
            }
            return;
        }
        // false switches the page without a scroll animation.
        mVpHome.setCurrentItem(position, false);
        updateTabs(position);
    }

    public int getCurrentTab() {
        return mVpHome.getCurrentItem();
    }

    /**
     * Exactly one bar entry is marked selected for a valid position. An out-of-range position
     * clears them all.
     */
    private void updateTabs(int selected) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == selected);
        }
    }

    /**
     * @return true when the back press was used by the comment sheet or the feed tab
     */
    public boolean backPressed() {
        // The sheet is hidden, not removed, so it stays added and the next showCommentView only
        // needs to show it.
        if (commentFragment != null && commentFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().hide(commentFragment).commit();
            return true;
        }
        // On any other tab, or when the feed tab does not consume the back press, false is
        // returned and the activity handles it.
        return mVpHome.getCurrentItem() == TAB_MAIN && ((MainFragment) tabs.get(TAB_MAIN)).backPressed();
    }

    @Override
    public void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener commentCountUpdateListener) {
        // A bean without an id is ignored, so no sheet opens.
        if (dynamicBean == null || dynamicBean.getId() == null) {
            return;
        }
        // The first call passes the bean as the "dynamic" argument. Later calls rebind the bean on
        // the existing instance.
        if (commentFragment == null) {
            Bundle arg = new Bundle();
            arg.putParcelable("dynamic", dynamicBean);
            commentFragment = DynamicCommentFragment.newInstance(arg);
        } else {
            commentFragment.setDynamicDetailBean(dynamicBean);
        }
        // The count listener is replaced on every call, so updates go to the most recent caller.
        commentFragment.setOnCommentCountUpdateListener(commentCountUpdateListener);
        // The fragment is added to comment_content only once. After that, isAdded is true and it
        // is just shown.
        if (commentFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(commentFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.comment_content, commentFragment).commit();
        }
    }

    /**
     * A pager whose pages change only through the bottom bar.
     */
    public static class NoSwipeViewPager extends ViewPager {
        public NoSwipeViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returning false from both touch methods means the pager never takes a gesture and never
         * moves on a drag. Touches reach the child pages, including the feed's own pager.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
