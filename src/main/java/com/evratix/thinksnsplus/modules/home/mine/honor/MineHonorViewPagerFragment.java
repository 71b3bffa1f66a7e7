/*
 * Builds a two-tab pager that shows badges and completion certificates. The base class asks for
 * the page fragments and the tab titles, and the two lists are matched by position: index 0 is the
 * badge list titled by R.string.badge, and index 1 is the certificate list. Both pages get the
 * same arguments bundle this fragment was created with.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorBadgeListFragment;
import com.evratix.thinksnsplus.modules.home.mine.honor.certification.HonorCertificationListFragment;

import java.util.ArrayList;
import java.util.List;

public class MineHonorViewPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {


    /**
     * Stores the bundle as arguments so that initFragments can later forward it to both pages. A
     * null bundle is passed on unchanged, and each page then receives null.
     */
    public static MineHonorViewPagerFragment newInstance(Bundle bundle) {
        MineHonorViewPagerFragment fragment = new MineHonorViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public List<Fragment> initFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(HonorBadgeListFragment.Companion.newInstance(getArguments()));
        list.add(HonorCertificationListFragment.Companion.newInstance(getArguments()));
        return list;
    }

    /**
     * The titles must stay in the same order as initFragments, or each tab will label the other
     * page.
     */
    @Override
    public List<String> initTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.badge));
        list.add(getString(R.string.certificate_of_completion));
        return list;
    }

    @Override
    public int getOffsetPage() {
        return 1;
    }

    @Override
    public void initData() {
    }

}
