/*
 * Robolectric tests that drive the circle detail screen against an API server started once for the
 * class and stopped after it. Each test signs in, opens the screen either directly with a circle
 * id or through the home screen, and idles the main looper until expected text appears. Results
 * are checked on views, on the next activity the screen asked to start, or on the server's tables.
 * The private helpers find a visible text in a view tree and open circle 1 on a chosen pager page.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.modules.circle.edit.members.MembersListActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: a reviewed circle the user is not in shows its header; asking to join leaves the user waiting.
 * C3: the info tab of circle 1 shows intro and members; C4: its knowledge-zone tab has "all" plus one tab per category.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {
    /**
     * Shared by every test in the class; set in startServer before any test runs and stopped once
     * after all of them.
     */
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
    public void aReviewedCircleIsAskedToJoin() {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        // "topic_to" carries the id of the circle the detail screen loads, here circle 2.
        extras.putLong("topic_to", 2L);
        CircleDetailActivity activity = ScreenRunner.start(CircleDetailActivity.class, extras);
        // Waiting for the header text means the circle has loaded, so the follow button already
        // reflects the server's answer before it is read.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "欢迎加入技术分享圈"));
        TextView follow = activity.findViewById(R.id.tv_follow);
        assertEquals(activity.getString(R.string.add_apply_join), follow.getText().toString());

        follow.performClick();
        // The click sends the join request, and the label switches to R.string.bill_doing only
        // once the response is handled, so the test waits for that label.
        ScreenRunner.idleUntil(() -> activity.getString(R.string.bill_doing).contentEquals(follow.getText()));
        // The server must now hold a row for topic 2 and user 1 with status "waiting"; the default
        // of 0 in getLong makes a row missing either field fail the match.
        assertNotNull(sServer.table("topic_apply_logs").first(l -> ApiServer.getLong(l, "topic_id", 0) == 2
                && ApiServer.getLong(l, "user_id", 0) == 1 && "waiting".equals(ApiServer.getString(l, "status"))));
    }

    @Test
    public void theHeaderCountsTheCirclesPostsAndQuestions() throws Exception {
        AppRunner.signIn();
        JsonArray circle = new JsonArray();
        circle.add(1);
        // Adds a topics array [1] to the first feed whose link_type is "wendas", which ties that
        // feed to circle 1.
        sServer.table("feeds").first(f -> "wendas".equals(ApiServer.getString(f, "link_type"))).add("topics", circle);
        JsonObject post = new JsonObject();
        post.addProperty("user_id", 2);
        post.addProperty("feed_content", "欢迎新同事");
        post.add("images", new JsonArray());
        // A deep copy is used so that the two feeds do not share one JsonArray instance, and a
        // later change to one feed's topics cannot show up in the other.
        post.add("topics", circle.deepCopy());
        sServer.table("feeds").insert(post);

        // Reaches the circle from the home screen rather than by a direct start, so the row click
        // in the mine tab must produce the intent.
        Activity home = AppRunner.launch();
        home.findViewById(R.id.tv_home_mine).performClick();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(home, "新员工交流圈"));
        View row = shown(home.getWindow().getDecorView(), "新员工交流圈");
        // The matched TextView need not be clickable itself, so the loop climbs to the first
        // ancestor with a click listener; it relies on such an ancestor existing.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Under Robolectric the click only records an intent, and building an activity from that
        // intent is what actually runs the detail screen.
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().visible().get();
        TextView posts = detail.findViewById(R.id.tv_post_count);
        // Counts arrive asynchronously, so the test waits for the post count to read "2" (the new
        // post plus the tagged feed) before checking the question count of "1".
        ScreenRunner.idleUntil(() -> "2".contentEquals(posts.getText()));
        assertEquals("2", posts.getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_question_count)).getText().toString());
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text; a view
     * that is not VISIBLE is skipped together with its whole subtree, and null means no match.
     */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views end the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Opens circle 1 and switches the ViewPager to the given page; the tests use page 1 for the
     * knowledge zone and page 2 for the info tab. Waiting for the circle name first ensures the
     * pager has its pages before setCurrentItem runs.
     */
    private static CircleDetailActivity openOwnCircleAt(int tab) {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        extras.putLong("topic_to", 1L);
        CircleDetailActivity activity = ScreenRunner.start(CircleDetailActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "新员工交流圈"));
        ((ViewPager) activity.findViewById(R.id.vp_fragment)).setCurrentItem(tab);
        return activity;
    }

    @Test
    public void theInfoTabShowsIntroAndMembers() {
        CircleDetailActivity activity = openOwnCircleAt(2);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "alice"));
        assertTrue(ScreenRunner.shows(activity, "新同事的学习与交流"));

        activity.findViewById(R.id.tv_more_members).performClick();
        // The click only records the intent, so the test checks which activity it names.
        assertEquals(MembersListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theKnowledgeZoneTabHasOneTabPerCategory() {
        CircleDetailActivity activity = openOwnCircleAt(1);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "员工手册.txt"));
        assertTrue(ScreenRunner.shows(activity, "制度文件"));
        // Besides the seeded category, the tab row must contain the R.string.all tab.
        assertTrue(ScreenRunner.shows(activity, activity.getString(R.string.all)));
    }
}
