/*
 * Tests the member management screen of circle 1 as its owner. The test inserts user 3 as a plain
 * member and loads the circle through the app's own repository. It then opens MembersListActivity
 * with that circle as a parcelable. A long-press on the member row opens a popup whose options are
 * checked against the "role" column in "topic_members".
 */
package com.evratix.thinksnsplus.modules.circle.edit.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C6: the owner of circle 1 sees its counts, managers and members, makes a member a manager and takes one out.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersListTest {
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
     * Returns the role of the user in circle 1 as stored on the server, or null when the user has
     * no membership row.
     */
    private static String role(long userId) {
        JsonObject member = sServer.table("topic_members").first(m -> m.get("topic_id").getAsLong() == 1 && m.get("user_id").getAsLong() == userId);
        return member == null ? null : member.get("role").getAsString();
    }

    @Test
    public void ownerManagesTheMembers() {
        AppRunner.signIn();
        JsonObject bob = new JsonObject();
        bob.addProperty("topic_id", 1);
        bob.addProperty("user_id", 3);
        bob.addProperty("role", "member");
        sServer.table("topic_members").insert(bob);
        // Loads the circle through the app's BaseCircleRepository, so the parcelable has the same
        // shape the screen gets in normal use; ScreenRunner.await blocks until the request yields.
        CircleListBean circle = ScreenRunner.await(new BaseCircleRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getCircleDetailBean(1L));
        Bundle extras = new Bundle();
        extras.putParcelable("circle", circle);
        MembersListActivity activity = ScreenRunner.start(MembersListActivity.class, extras);
        MembersListFragment list = activity.getContanierFragment();
        // The list holds only the one ordinary member, while managers and the counts appear in
        // header text; all three conditions must hold before the test goes on.
        ScreenRunner.idleUntil(() -> list.getListDatas().size() == 1 && ScreenRunner.shows(activity, "管理员：alice")
                && ScreenRunner.shows(activity, "成员 3 · 管理员 2 · 待审核 0"));
        assertTrue(ScreenRunner.shows(activity, "bob"));

        RecyclerView rows = list.requireView().findViewById(R.id.rv_list);
        ScreenRunner.row(rows, 0).performLongClick();
        ScreenRunner.tapInPopup("设为管理员");
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "管理员：bob"));
        // Promoting the member through the popup stores the role "deputy" on the server.
        assertEquals("deputy", role(3));

        // Resets user 3 to a plain member directly on the server, then refreshes the list so the
        // row is back before the removal is tried.
        sServer.table("topic_members").first(m -> m.get("user_id").getAsLong() == 3).addProperty("role", "member");
        list.startRefrsh();
        ScreenRunner.idleUntil(() -> list.getListDatas().size() == 1);
        ScreenRunner.row(rows, 0).performLongClick();
        ScreenRunner.tapInPopup("移出圈子");
        ScreenRunner.idleUntil(() -> list.getListDatas().isEmpty());
        // Removing the user from the circle deletes the membership row, so role returns null.
        assertEquals(null, role(3));
    }
}
