/*
 * Supplies a ranking pager with two user rank pages, weekly and monthly, using its own body
 * layout.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class UserRankViewPagerFragment extends CircleRankViewPagerFragment {

    public static UserRankViewPagerFragment newInstance() {
        return new UserRankViewPagerFragment();
    }

    @Override
    public List<Fragment> initFragments() {
        // Page order here is the tab order: the "week" page first, then the "month" page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserRankListFragment.newInstance("week"));
        fragments.add(UserRankListFragment.newInstance("month"));
        return fragments;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_user_rank;
    }
}
