/*
 * Checks that the circle Q&A screen lists a circle's answers. The test tags one "wendas" feed with
 * circle 1, opens CircleQAActivity with circle id 1 under "bundle_resourse_id", waits for the
 * answer text and checks the list size.
 */
package com.evratix.thinksnsplus.modules.circle.detail.dynamic.qa;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.google.gson.JsonArray;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C2: a circle's Q&A feed lists the answers posted in that circle.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleQATest {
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
    public void theAnswersOfTheCircleAreListed() {
        AppRunner.signIn();
        JsonArray circle = new JsonArray();
        circle.add(1);
        // Gives circle 1 exactly one question-linked feed by adding topics [1] to the first feed
        // whose link_type is "wendas".
        sServer.table("feeds").first(f -> "wendas".equals(ApiServer.getString(f, "link_type"))).add("topics", circle);

        Bundle extras = new Bundle();
        extras.putLong("bundle_resourse_id", 1L);
        CircleQAActivity activity = ScreenRunner.start(CircleQAActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "一般是两周，第一周是公司制度，第二周是岗位技能。"));
        // Exactly one list item is expected, the single feed tagged above.
        assertEquals(1, activity.getContanierFragment().getListDatas().size());
    }
}
