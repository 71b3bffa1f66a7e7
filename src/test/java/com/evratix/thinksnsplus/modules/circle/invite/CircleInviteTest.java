package com.evratix.thinksnsplus.modules.circle.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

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

    @Test
    public void aFriendIsInvitedByChat() {
        AppRunner.signIn();
        CircleListBean circle = new CircleListBean();
        circle.setId(1L);
        circle.setName("新员工交流圈");
        Bundle extras = new Bundle();
        extras.putParcelable(CircleInviteUserListFragment.BUNDLE_CIRCLE_INFO, circle);
        CircleInviteUserListActivity activity = ScreenRunner.start(CircleInviteUserListActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "alice"));
        assertEquals(1, activity.getContanierFragment().getListDatas().size());

        ScreenRunner.row((RecyclerView) activity.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_invite).performClick();
        ScreenRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra(ChatActivity.BUNDLE_CHAT_ID));
        assertEquals(1L, (long) ((CircleListBean) chat.getParcelableExtra(ChatActivity.BUNDLE_CHAT_ABOUT)).getId());
    }
}
