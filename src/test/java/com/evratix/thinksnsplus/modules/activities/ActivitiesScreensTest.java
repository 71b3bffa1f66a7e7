package com.evratix.thinksnsplus.modules.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.activities.detail.users.ActivitiesUserActivity;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.activities.mine.MineActivitiesContainerActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1 activities home, J4 activity detail and its users, J5 my activities, against the server's seeded activity 1
 * (新员工见面会, by user 2) and its three categories.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesScreensTest {
    private static ApiServer sServer;
    private AuthBean mAuth;
    private ActivitiesRepository mRepository;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void signIn() {
        mAuth = AppRunner.signIn();
        mRepository = new ActivitiesRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    @Test
    public void homeHasATabPerCategory() {
        ActivitiesActivity activity = ScreenRunner.start(ActivitiesActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        ScreenRunner.idleUntil(() -> pager.getAdapter().getCount() == 5);
        assertEquals("团建活动", pager.getAdapter().getPageTitle(3).toString());
    }

    @Test
    public void detailCollectsTheActivity() {
        ActivitiesBean bean = new ActivitiesBean();
        bean.setId(1L);
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_activity_data", bean);
        ActivitiesDetailActivity activity = ScreenRunner.start(ActivitiesDetailActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工见面会"));

        activity.findViewById(R.id.tv_activities_like).performClick();
        ScreenRunner.idleUntil(() -> activity.getString(R.string.dynamic_list_collected_dynamic)
                .equals(((TextView) activity.findViewById(R.id.tv_activities_like)).getText().toString()));
        assertTrue(ScreenRunner.await(mRepository.getActivity(1L)).isFavorited());
    }

    @Test
    public void joinedActivityIsListedInMineAndItsUsers() {
        ScreenRunner.await(mRepository.wantJoinActivity(1L));

        MineActivitiesContainerActivity mine = ScreenRunner.start(MineActivitiesContainerActivity.class, null);
        ViewPager pager = mine.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(1);
        ActivitiesListFragment joined = (ActivitiesListFragment) pager.getAdapter().instantiateItem(pager, 1);
        ScreenRunner.idleUntil(() -> joined.getListDatas().size() == 1);
        assertEquals("新员工见面会", joined.getListDatas().get(0).getTitle());

        Bundle extras = new Bundle();
        extras.putInt(ActivitiesUserActivity.BUNDLE_ACTIVITY_ID, 1);
        ActivitiesUserActivity users = ScreenRunner.start(ActivitiesUserActivity.class, extras);
        ScreenRunner.idleUntil(() -> users.getContanierFragment().getListDatas().size() == 1);
        TextView name = ScreenRunner.row(users.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_name);
        assertEquals(mAuth.getUser().getName(), name.getText().toString());
    }
}
