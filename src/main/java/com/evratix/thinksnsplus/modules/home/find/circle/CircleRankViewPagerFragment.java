/*
 * Sets up a two-page rank pager. Each page is a CircleRankListFragment given a period key, and
 * each title comes from a string resource. The base class pairs the fragments and titles by list
 * index.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rank pages by period: this week and this month.
 */
public class CircleRankViewPagerFragment extends TSViewPagerFragment<IBasePresenter> {

    public static CircleRankViewPagerFragment newInstance() {
        return new CircleRankViewPagerFragment();
    }

    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // "week" and "month" are passed as the page-type argument, and the order here has to match
        // the titles at the same index.
        fragments.add(CircleRankListFragment.newInstance("week"));
        fragments.add(CircleRankListFragment.newInstance("month"));
        return fragments;
    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_week));
        titles.add(getString(R.string.rank_month));
        return titles;
    }

    @Override
    protected int setLeftImg() {
        // Returns 0 in place of a drawable id for the left image.
        return 0;
    }
}
