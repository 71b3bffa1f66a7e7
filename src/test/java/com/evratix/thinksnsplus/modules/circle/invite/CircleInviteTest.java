/*
 * Tests the invite screen of circle 1, which lists the signed-in user's friends. openInvites signs
 * in, passes a minimal circle, and waits for the first friend to show. One test taps invite and
 * checks the chat intent and its extras. The other adds a second friend, types a search term step
 * by step, and restores the server's tables in a finally block.
 */
package com.evratix.thinksnsplus.modules.circle.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C7: the signed-in user's friends are listed; inviting one opens a chat that carries the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleInviteTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    private static CircleInviteUserListActivity openInvites() {
        AppRunner.signIn();
        // Only an id and a name are set; the invite screen is given no other circle fields.
        CircleListBean circle = new CircleListBean();
        circle.setId(1L);
        circle.setName("新员工交流圈");
        Bundle extras = new Bundle();
        extras.putParcelable(CircleInviteUserListFragment.BUNDLE_CIRCLE_INFO, circle);
        CircleInviteUserListActivity activity = ScreenRunner.start(CircleInviteUserListActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "alice"));
        return activity;
    }

    @Test
    public void aFriendIsInvitedByChat() {
        CircleInviteUserListActivity activity = openInvites();
        assertEquals(1, activity.getContanierFragment().getListDatas().size());

        ScreenRunner.row((RecyclerView) activity.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_invite).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        ScreenRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the friend's user id, 2, as a string.
        assertEquals("2", chat.getStringExtra(ChatActivity.BUNDLE_CHAT_ID));
        // The circle travels with the chat under BUNDLE_CHAT_ABOUT; only its id is checked.
        assertEquals(1L, (long) ((CircleListBean) chat.getParcelableExtra(ChatActivity.BUNDLE_CHAT_ABOUT)).getId());
    }

    /**
     * Inserts a following row from user to target and returns the stored row, whose id the test
     * later uses to remove it.
     */
    private static JsonObject follow(long user, long target) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user);
        row.addProperty("target_id", target);
        return sServer.table("followings").insert(row);
    }

    @Test
    public void aSearchRunsOnTheWholeNameTyped() {
        // alan, a second friend whose name starts like alice's
        JsonObject alan = sServer.table(CoreRoutes.USERS).require(2).deepCopy();
        // Without its id the copy is inserted as a new user with an id the table assigns.
        alan.remove("id");
        alan.addProperty("name", "alan");
        alan.addProperty("realname", "艾伦");
        long id = ApiServer.getLong(sServer.table(CoreRoutes.USERS).insert(alan), "id", 0);
        // The following rows run in both directions between user 1 and the new user.
        JsonObject[] follows = {follow(1, id), follow(id, 1)};
        try {
            CircleInviteUserListActivity activity = openInvites();
            assertTrue(ScreenRunner.shows(activity, "alan"));
            TextView search = activity.findViewById(R.id.et_search_circle_invite_user);
            // Typing the name one prefix at a time means each intermediate text could start a
            // search; the checks below require the list to end up matching the whole name only.
            for (String typed : new String[]{"a", "al", "ala", "alan"}) {
                search.setText(typed);
            }

            // "a", "al" and "ala" all match alice as well, so her disappearance shows that the
            // last text was applied.
            ScreenRunner.idleUntil(() -> !ScreenRunner.shows(activity, "alice"));
            assertEquals(1, activity.getContanierFragment().getListDatas().size());
            assertFalse(ScreenRunner.shows(activity, "alice"));
            assertTrue(ScreenRunner.shows(activity, "alan"));
        } finally {
            sServer.table(CoreRoutes.USERS).remove(id);
            for (JsonObject follow : follows) {
                sServer.table("followings").remove(ApiServer.getLong(follow, "id", 0));
            }
        }
    }
}
