/*
 * Opens the announcement screen with a circle id and an old notice as extras, then triggers the
 * toolbar's right action through the container fragment. In the owner case, the new notice must
 * reach circle 1's topic row and be posted on EventBus under the tag onNotice listens to, and the
 * screen must finish. For circle 2 the signed-in user does not manage the circle, so a message
 * shows and the screen stays open.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * C9: the owner publishes circle 1's notice; the circle screen hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleAnnouncementTest {
    private static ApiServer sServer;
    /**
     * Last notice received through onNotice; it stays null unless the event arrives while this
     * object is registered.
     */
    private String mHeard;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Subscriber(tag = "event_update_circle_notice")
    public void onNotice(String notice) {
        mHeard = notice;
    }

    private CircleAnnouncementActivity open(long circleId) {
        Bundle extras = new Bundle();
        extras.putLong("bundle_circle_id", circleId);
        // The old notice lets the first test check that the field starts pre-filled.
        extras.putString("bundle_circle_announce", "旧公告");
        return ScreenRunner.start(CircleAnnouncementActivity.class, extras);
    }

    @Test
    public void ownerPublishesTheNotice() {
        AppRunner.signIn();
        // Registered before the screen opens so an event posted on publishing is not missed.
        EventBus.getDefault().register(this);
        CircleAnnouncementActivity activity = open(1L);
        EditText notice = activity.findViewById(R.id.et_announcement);
        assertEquals("旧公告", notice.getText().toString());

        notice.setText("周五下午集体学习");
        activity.getContanierFragment().setRightClick();
        ScreenRunner.idleUntil(activity::isFinishing);
        EventBus.getDefault().unregister(this);

        assertEquals("周五下午集体学习", sServer.table("topics").require(1).get("notice").getAsString());
        assertEquals("周五下午集体学习", mHeard);
    }

    @Test
    public void aMemberWhoDoesNotManageCannotPublish() {
        AppRunner.signIn();
        CircleAnnouncementActivity activity = open(2L);
        activity.getContanierFragment().setRightClick();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "只有圈主和管理员可以操作"));
        assertTrue(ScreenRunner.shows(activity, "只有圈主和管理员可以操作"));
        assertTrue(!activity.isFinishing());
    }
}
