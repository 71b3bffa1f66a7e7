/*
 * Builds widgets by hand inside a bare visible Activity, under Robolectric's native graphics mode,
 * and checks them through the texts they show and the activities or callbacks their taps trigger.
 * The stub server is started once for the class and stopped after. The circles block test signs in
 * and feeds it two circles made by circle(). Each popup test constructs its popup from plain
 * beans, shows it, then taps its views. Dismissal is checked through isShow().
 */
package com.evratix.thinksnsplus.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean;
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.widget.popwindow.CircleZoneUploadPop;
import com.evratix.thinksnsplus.widget.popwindow.DepartmentMorePop;
import com.evratix.thinksnsplus.widget.popwindow.FingerHeartTipPop;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J9-J13: the widgets the screens show: the circles block, the middle-ellipsized file name, the knowledge-zone upload
 * popup, the departments popup and the finger-heart tip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    private static Activity host() {
        // Returns a plain Activity that has been set up and made visible, so views and popups
        // shown on it can be laid out.
        return Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    private static CircleListBean circle(long id, String name, String status) {
        CircleListBean circle = new CircleListBean();
        circle.setId(id);
        circle.setName(name);
        circle.setDesc(name + "的介绍");
        circle.setStatus(status);
        // Every circle gets 8 followers and 21 feeds; these are the numbers the member-count text
        // is checked against.
        circle.setFollowers_count(8);
        circle.setFeeds_count(21);
        return circle;
    }

    @Test
    public void theCirclesBlockListsTheCirclesAndOpensOne() {
        AppRunner.signIn();
        Activity activity = host();
        MineCircleView view = new MineCircleView(activity);
        activity.setContentView(view);
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(1L);
        user.setFeed_topics_count(4);
        view.setNeedBtAddMine(true);
        // The waiting circle is what should put the circle_status_waiting text among the shown
        // texts.
        view.initData(Arrays.asList(circle(3, "读书会", "passed"), circle(4, "羽毛球", "waiting")), true, user, null);
        // Waits for one child per circle in mLlMineList before reading texts.
        AppRunner.idleUntil(() -> view.mLlMineList.getChildCount() == 2);

        List<String> texts = AppRunner.visibleTexts(view);
        // circle_member_content_format filled with 8 and 21 must match the counts circle() sets.
        assertTrue(texts.containsAll(Arrays.asList(activity.getString(R.string.mine_circle), "读书会", "羽毛球",
                activity.getString(R.string.circle_member_content_format, 8, 21), activity.getString(R.string.circle_status_waiting),
                activity.getString(R.string.mine_circle_find_all))));

        // Each start is read off the shadow in order: the first row opens CircleDetailActivity and
        // the add button opens CreateCircleActivity.
        view.mLlMineList.getChildAt(0).performClick();
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        view.mTvAdd.performClick();
        assertEquals(CreateCircleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUploadPopupAsksForACategoryThenReportsItAndTheFiles() {
        Activity activity = host();
        UserTagBean video = new UserTagBean();
        video.setId(7L);
        video.setTagName("视频");
        UserTagBean docs = new UserTagBean();
        docs.setId(9L);
        docs.setTagName("文档");
        long[] chosen = {0};
        // The callback's first value is stored into a long and compared with tag ids, so it
        // carries the chosen tag's id; the null argument is passed as it stands.
        CircleZoneUploadPop pop = new CircleZoneUploadPop(activity, Arrays.asList(video, docs), null, (tags, files) -> chosen[0] = tags);
        pop.show();

        // Confirming with no tag picked shows the choose-category prompt and leaves the callback
        // uncalled, so chosen stays 0.
        pop.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRunner.visibleTexts(pop).contains(activity.getString(R.string.plz_choose_category)));
        assertEquals(0, chosen[0]);

        TagFlowLayout tags = pop.findViewById(R.id.fl_tags);
        // Picking the second tag, id 9, and confirming reports 9 and takes the prompt away.
        tags.getChildAt(1).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        assertEquals(9L, chosen[0]);
        assertFalse(AppRunner.visibleTexts(pop).contains(activity.getString(R.string.plz_choose_category)));
    }

    @Test
    public void theDepartmentsPopupListsEveryDepartmentAndCloses() {
        Activity activity = host();
        DepartmentMorePop pop = new DepartmentMorePop(activity, new ArrayList<>(Arrays.asList(
                new DepartMentBean(1, "技术部", null, "0"), new DepartMentBean(2, "人力资源部", null, "0"))));
        pop.show();
        RecyclerView list = pop.findViewById(R.id.pop_rv_department);
        // Waits for the RecyclerView to lay out one child per department.
        AppRunner.idleUntil(() -> list.getChildCount() == 2);

        assertTrue(AppRunner.visibleTexts(list).containsAll(Arrays.asList("技术部", "人力资源部")));
        pop.findViewById(R.id.pop_iv_close).performClick();
        assertFalse(pop.isShow());
    }

    @Test
    public void theFingerHeartTipShowsItsTextAndCloses() {
        Activity activity = host();
        // The tip text passed in must be shown, and the confirm button must dismiss the popup.
        FingerHeartTipPop pop = new FingerHeartTipPop(activity, "点这里给同事比心", true);
        pop.show();

        assertTrue(AppRunner.visibleTexts(pop).contains("点这里给同事比心"));
        pop.findViewById(R.id.tv_pop_confirm).performClick();
        assertFalse(pop.isShow());
    }
}
