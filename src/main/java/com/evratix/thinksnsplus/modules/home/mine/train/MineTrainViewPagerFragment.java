/*
 * Shows the user's trainings as two pager tabs on TSViewPagerFragment. The first tab holds a
 * TrainListFragment of type 2 under the joined title, and the second holds type 1 under the
 * published title.
 */
package com.evratix.thinksnsplus.modules.home.mine.train;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.evratix.thinksnsplus.modules.train.list.TrainListFragment;

import java.util.ArrayList;
import java.util.List;

public class MineTrainViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {

    public static MineTrainViewPagerFragment newInstance() {
        return new MineTrainViewPagerFragment();
    }

    @Override
    public List<Fragment> initFragments() {
        // Tabs are added joined first, then published. initTitles adds its strings in the same
        // order, so each title lines up with its list.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TrainListFragment.Companion.newInstance(2, null));
        fragments.add(TrainListFragment.Companion.newInstance(1, null));
        return fragments;
    }

    @Override
    public List<String> initTitles() {
        List<String> listTitles = new ArrayList<>();
        listTitles.add(getString(R.string.mine_joined));
        listTitles.add(getString(R.string.mine_published));
        return listTitles;
    }

    @Override
    public int getOffsetPage() {
        return 1;
    }

    /**
     * Left empty because the tab fragments are created in initFragments and there is nothing else
     * to load here.
     */
    @Override
    public void initData() {

    }

}
