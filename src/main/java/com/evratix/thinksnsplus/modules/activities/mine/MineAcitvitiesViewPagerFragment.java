/*
 * Shows the current user's activities in a pager with two tabs. initFragments builds two
 * ActivitiesListFragment pages that differ only in their first argument (-7L or -6L) and both get
 * AppApplication.getMyUserId(). initTitles supplies the tab labels in the same order. initData
 * does nothing, so both pages load their own content.
 */
package com.evratix.thinksnsplus.modules.activities.mine;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 活动列表
 */

public class MineAcitvitiesViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {


    public static MineAcitvitiesViewPagerFragment newInstance() {
        return new MineAcitvitiesViewPagerFragment();
    }


    @Override
    public void initData() {

    }

    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Page index 0 is paired with the "published" title at index 0 in initTitles, so
        // reordering one list means reordering the other.
        fragments.add(ActivitiesListFragment.Companion.newInstance(-7L, AppApplication.getMyUserId()));
        fragments.add(ActivitiesListFragment.Companion.newInstance(-6L, AppApplication.getMyUserId()));
        return fragments;
    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.published));
        titles.add(getString(R.string.activities_joined));
        return titles;
    }

    /**
     * Returns a fixed 1 to the base pager fragment instead of a value computed from the page
     * count.
     */
    @Override
    public int getOffsetPage() {
        return 1;
    }
}
