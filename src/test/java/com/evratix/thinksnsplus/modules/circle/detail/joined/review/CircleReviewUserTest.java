/*
 * Checks the owner's view of pending join requests for circle 1. The test inserts one waiting
 * application into "topic_apply_logs", opens CircleReviewUserActivity with the circle id, and
 * waits until the applicant's name and the summary line are shown.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C10: the owner of circle 1 sees who asked to join it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleReviewUserTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void ownerSeesTheWaitingApplicants() {
        AppRunner.signIn();
        JsonObject application = new JsonObject();
        application.addProperty("topic_id", 1);
        application.addProperty("user_id", 3);
        application.addProperty("status", "waiting");
        // A waiting application for circle 1 from user 3; the review screen lists applicants whose
        // status is "waiting".
        sServer.table("topic_apply_logs").insert(application);

        Bundle extras = new Bundle();
        // The review screen reads the circle id under the key defined by JoinedUserListFragment.
        extras.putLong(JoinedUserListFragment.ARG_CIRCLE_ID, 1L);
        CircleReviewUserActivity activity = ScreenRunner.start(CircleReviewUserActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "bob"));
        assertTrue(ScreenRunner.shows(activity, "bob"));
        // The summary line shows the count of waiting applicants, which is 1 only while this is
        // the sole waiting application for circle 1.
        assertTrue(ScreenRunner.shows(activity, "1 位新成员申请加入"));
    }
}
