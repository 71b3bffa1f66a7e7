/*
 * Runs two Robolectric tests of the question lists against a stub API server. The server is held
 * in one static field, started once before the class and stopped after it. The first test gives
 * seeded question 1 a tag, adds an untagged question and opens the tag screen for tag 2. It then
 * checks that only the tagged question is listed, with its answer text, tag name and a count. The
 * second test hosts the search fragment in a bare activity, enters a keyword, and checks that only
 * matching titles appear and that the search listener hears the keyword.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.qa.list.tag.QATagActivity;
import com.evratix.thinksnsplus.modules.qa.search.SearchQAListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Q1: the questions of a tag, each with its first answer, answer count, reward and tag. Q2: a keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class QAListTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    /**
     * Builds a tag object that holds only the id and name of the server's tag row, so the
     * question's tags array gets just these two fields.
     */
    private static JsonObject tag(long id) {
        JsonObject tag = sServer.table("tags").require(id);
        JsonObject copy = new JsonObject();
        copy.add("id", tag.get("id"));
        copy.add("name", tag.get("name"));
        return copy;
    }

    @Test
    public void theQuestionsOfATag() {
        AppRunner.signIn();
        // Question 1 gets a tags array holding tag 2 and the inserted question gets an empty one,
        // so a list filtered by tag 2 should hold exactly one row.
        JsonObject tagged = sServer.table("wendas").require(1);
        JsonArray tags = new JsonArray();
        tags.add(tag(2));
        tagged.add("tags", tags);
        JsonObject other = new JsonObject();
        other.addProperty("title", "年假怎么休？");
        other.addProperty("author_id", 2);
        other.add("tags", new JsonArray());
        sServer.table("wendas").insert(other);

        // The bean's id 2 matches the tag attached above, and it reaches the activity through
        // KEY_TAG.
        UserTagBean training = new UserTagBean();
        training.setId(2L);
        training.setTagName("培训");
        Bundle extras = new Bundle();
        extras.putParcelable(QAListFragment.KEY_TAG, training);
        QATagActivity activity = ScreenRunner.start(QATagActivity.class, extras);
        QAListFragment list = activity.getContanierFragment();
        // The list is read only after the seeded title is on screen, because the rows come from
        // the server.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工培训要多久？"));

        assertEquals(1, list.getListDatas().size());
        assertTrue(ScreenRunner.shows(activity, "一般是两周，第一周是公司制度，第二周是岗位技能。"));
        assertTrue(ScreenRunner.shows(activity, "培训"));
        assertTrue(ScreenRunner.shows(activity, "10"));
    }

    @Test
    public void aKeywordFindsItsQuestionsAndTellsTheSearchScreen() {
        AppRunner.signIn();
        JsonObject other = new JsonObject();
        other.addProperty("title", "报销流程是什么？");
        other.addProperty("author_id", 2);
        other.add("tags", new JsonArray());
        sServer.table("wendas").insert(other);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        SearchQAListFragment search = SearchQAListFragment.Companion.newInstance();
        // The lambda records the keyword in a one-element array, because a captured local must
        // stay effectively final.
        String[] told = new String[1];
        search.setSearchSuccessListener(keyword -> told[0] = keyword);
        // commitNow attaches the fragment at once, so its views exist before onEditChanged is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        search.onEditChanged("报销");
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "报销流程是什么？"));

        // The seeded title does not contain the keyword, so it must not be shown.
        assertFalse(ScreenRunner.shows(host, "新员工培训要多久？"));
        assertEquals("报销", told[0]);
    }
}
