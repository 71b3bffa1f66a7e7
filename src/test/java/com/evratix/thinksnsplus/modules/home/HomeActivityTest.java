package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends HomeTestCase {

    @Test
    public void launcherOpensTheTabsWithTheirFirstData() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = activity.getContanierFragment();

        // feed tab: the recommended questions, then the "more" card
        int questions = Math.min(3, server.table("wendas").size());
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        waitUntil(() -> qa.getAdapter().getItemCount() == questions + 1);

        home.selectTab(HomeFragment.TAB_STUDY);
        RecyclerView studyMaps = activity.findViewById(R.id.rv_home_study_map);
        waitUntil(() -> studyMaps.getAdapter().getItemCount() == 1);

        home.selectTab(HomeFragment.TAB_MINE);
        MineFragment mine = null;
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        MineFragment mineTab = mine;
        waitUntil(() -> "demo".contentEquals(mineTab.mTvUserName.getText()));
        assertEquals(HomeFragment.TAB_MINE, home.getCurrentTab());
    }
}
