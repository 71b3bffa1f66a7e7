package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.MineHonorContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.online_course.published.MinePublishedCourseActivity;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity;
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.main.QAMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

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

    @Test
    public void feedCourseTabsSwapTheListAndOpenTheCourseAndTheCourseHome() throws ReflectiveOperationException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.rv_online_course);
        waitUntil(() -> courses.getAdapter().getItemCount() == 1);

        forgetLastClick();
        activity.findViewById(R.id.tv_online_corse_the_new).performClick();
        waitUntil(() -> courses.getAdapter().getItemCount() == 3 && courses.getChildCount() == 3);
        for (int i = 0; i < courses.getChildCount(); i++) {
            if (AppRunner.visibleTexts(courses.getChildAt(i)).contains("项目管理实战")) {
                courses.getChildAt(i).performClick();
            }
        }
        assertEquals(OnlineCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        forgetLastClick();
        activity.findViewById(R.id.tv_more_course).performClick();
        assertEquals(OnlineCourseContainerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedQuestionCardsOpenTheQuestionAndTheMoreCardTheQuestionHome() throws ReflectiveOperationException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        int questions = Math.min(3, server.table("wendas").size());
        waitUntil(() -> qa.getAdapter().getItemCount() == questions + 1 && qa.getChildCount() > 1);
        forgetLastClick();
        qa.getChildAt(0).performClick();
        assertEquals(QADetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        forgetLastClick();
        activity.findViewById(R.id.tv_more_qa).performClick();
        assertEquals(QAMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.getContanierFragment().selectTab(HomeFragment.TAB_MINE);
        waitUntil(() -> activity.findViewById(R.id.bt_mine_course) != null);
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.bt_mine_paied, MineCircleContainerActivity.class);
        entries.put(R.id.ll_mine_training, MineTrainContainerActivity.class);
        entries.put(R.id.ll_mine_test, MineExamActivity.class);
        entries.put(R.id.bt_mine_course, MinePublishedCourseActivity.class);
        entries.put(R.id.bt_mine_honor, MineHonorContainerActivity.class);
        entries.put(R.id.tv_vip_look_more, VipActivity.class);
        entries.put(R.id.tv_toolbar_right, ScanCodeActivity.class);
        entries.put(R.id.tv_toolbar_right_left, UserInfoActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View mine = activity.findViewById(R.id.bt_mine_course).getRootView();
        for (Fragment fragment : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.requireView();
            }
        }
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            mine.findViewById(entry.getKey()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(entry.getValue().getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The feed drops a tap within 500 ms of the last one by the clock, which Robolectric starts anew for each test.
     */
    private static void forgetLastClick() throws ReflectiveOperationException {
        java.lang.reflect.Field last = UIUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
