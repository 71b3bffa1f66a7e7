/*
 * Checks that the signed-in user's Q&A screen lists one question after a question by another
 * author is inserted on the stub server. The server is started once for the class and stopped
 * after it.
 */
package com.evratix.thinksnsplus.modules.qa.mine;

import static org.junit.Assert.assertEquals;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Q5: my Q&A lists only the questions the signed-in user asked.
 */
@RunWith(RobolectricTestRunner.class)
public class QAMineTest {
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
    public void onlyMyQuestionsAreListed() {
        AppRunner.signIn();
        JsonObject other = new JsonObject();
        other.addProperty("title", "年假怎么休？");
        other.addProperty("author_id", 2);
        sServer.table("wendas").insert(other);

        // No extras are passed. The question list is the first child fragment of the activity's
        // container fragment, and it is read only after the seeded title shows.
        QAMineActivity activity = ScreenRunner.start(QAMineActivity.class, null);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工培训要多久？"));
        QAListFragment questions = (QAListFragment) activity.getContanierFragment().getChildFragmentManager().getFragments().get(0);
        assertEquals(1, questions.getListDatas().size());
    }
}
