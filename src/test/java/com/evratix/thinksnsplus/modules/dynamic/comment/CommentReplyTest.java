/*
 * Drives the comment-reply screen end to end against the fake server that DynamicTestCase
 * provides. openReplies publishes a feed through the repository and writes a top-level comment and
 * two replies straight into the server's feed_comments table. It then reads the top-level comment
 * back through the repository and launches CommentReplyActivity with that comment and the feed id.
 * Each test starts from this shared setup, acts on the screen, and then waits for the server table
 * and the on-screen text to change.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.aaaat.AtUserActivity;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.comment.reply.CommentReplyActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.reply.CommentReplyFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A comment's replies, opened from the feed's comment sheet the way it opens them.
 */
public class CommentReplyTest extends DynamicTestCase {
    /**
     * Set by openReplies before any comment row is written, because comment() copies it into each
     * row's feed_id.
     */
    private long feedId;
    /**
     * Id of the top-level comment; the reply and like checks compare against it.
     */
    private long parentId;

    private CommentReplyActivity openReplies() {
        SendDynamicDataBeanV2 feed = new SendDynamicDataBeanV2();
        feed.setFeed_content("一条动态");
        feedId = await(repository().sendDynamicV2(feed)).getId();
        // Writes the parent by user 2 with pid 0, then two replies by users 3 and 2. The order of
        // the replies is the order the first test expects in the list.
        parentId = comment(0, 2, "第一条评论");
        comment(parentId, 3, "回复一");
        comment(parentId, 2, "回复二");
        // Reads the parent back through the repository instead of building it by hand, so the
        // screen gets a repository-built bean. get(0) relies on the parent coming first in the
        // returned page.
        DynamicCommentBean parent = await(repository().getDynamicComments(feedId, null, 20)).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra(CommentReplyFragment.COMMENT_DATA_KEY, (Parcelable) parent)
                .putExtra(CommentReplyFragment.DYNAMIC_ID_KEY, feedId);
        return start(CommentReplyActivity.class, intent);
    }

    private long comment(long pid, long userId, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("feed_id", feedId);
        row.addProperty("user_id", userId);
        row.addProperty("comment_content", text);
        row.addProperty("pid", pid);
        row.addProperty("likes_count", 0);
        // A top-level row (pid 0) gets reply_count 2 to match the two replies openReplies writes,
        // which makes the header read "2 条回复"; reply rows get 0.
        row.addProperty("reply_count", pid == 0 ? 2 : 0);
        // Inserted on the server directly, bypassing the app, and returns the id the table
        // assigned.
        return server.table("feed_comments").insert(row).get("id").getAsLong();
    }

    /**
     * The list holds only the two replies, in insertion order, while the parent's text and reply
     * count sit in the header. A sent reply must be stored with pid set to the parent, appear
     * first in the list (index 0) and raise the header count from 2 to 3.
     */
    @Test
    public void showsTheCommentAndItsRepliesAndSendsAReply() {
        CommentReplyActivity screen = openReplies();
        waitUntilShows(screen, "回复一");
        assertEquals(2, screen.getContanierFragment().getListDatas().size());
        assertEquals("回复二", screen.getContanierFragment().getListDatas().get(1).getComment_content());
        assertTrue(shows(screen, "第一条评论"));
        assertTrue(shows(screen, "2 条回复"));

        // Tapping the placeholder text brings up the input bar that contains the InputLimitView.
        clickText(screen, "说点什么吧");
        InputLimitView input = find(screen.getWindow().getDecorView(), v -> v instanceof InputLimitView) == null ? null
                : (InputLimitView) find(screen.getWindow().getDecorView(), v -> v instanceof InputLimitView);
        assertTrue(input != null);
        input.getEtContent().setText("我也来回复");
        clickText(input, "发送");

        // Polls the server until the new row appears, because sending is asynchronous.
        waitUntil(() -> server.table("feed_comments").first(c -> "我也来回复".equals(c.get("comment_content").getAsString())) != null);
        JsonObject reply = server.table("feed_comments").first(c -> "我也来回复".equals(c.get("comment_content").getAsString()));
        assertEquals(parentId, reply.get("pid").getAsLong());
        assertEquals("我也来回复", screen.getContanierFragment().getListDatas().get(0).getComment_content());
        waitUntilShows(screen, "我也来回复");
        assertTrue(shows(screen, "3 条回复"));
    }

    /**
     * Clicking the header's like writes a comment_likes row for the parent, and the header's count
     * then shows 1 instead of the seeded likes_count of 0.
     */
    @Test
    public void likesTheComment() {
        CommentReplyActivity screen = openReplies();
        waitUntilShows(screen, "回复一");
        screen.findViewById(R.id.ll_header_like).performClick();
        waitUntil(() -> server.table("comment_likes").first(l -> l.get("comment_id").getAsLong() == parentId) != null);
        waitUntilShows(screen, "1");
    }

    @Test
    public void typingAtPicksAUserWhoIsSentWithTheReply() {
        CommentReplyActivity screen = openReplies();
        waitUntilShows(screen, "回复一");
        clickText(screen, "说点什么吧");
        InputLimitView input = (InputLimitView) find(screen.getWindow().getDecorView(), v -> v instanceof InputLimitView);
        // typed on the keyboard, so the cursor follows the "@"
        input.getEtContent().onCreateInputConnection(new EditorInfo()).commitText("@", 1);

        // Committing "@" starts AtUserActivity for a result. The shadow captures that request so
        // the test can run the chooser itself and hand its result back.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), request.intent.getComponent().getClassName());
        AtUserActivity chooser = start(AtUserActivity.class, request.intent);
        RecyclerView users = chooser.findViewById(R.id.rv_list);
        waitUntilShows(chooser, "alice");
        EditText search = chooser.findViewById(R.id.fragment_info_search_edittext);
        search.setText("鲍勃");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search filters the list down to one match, so alice disappears and the only
        // remaining child is the user that is sent with the reply.
        waitUntil(() -> !shows(chooser, "alice") && users.getChildCount() == 1);
        users.getChildAt(0).performClick();
        assertNotNull(find(chooser.findViewById(R.id.fl_choosed_users),
                v -> v instanceof UserAvatarView && ((UserAvatarView) v).getIvAvatar().getDrawable() != null));
        clickText(chooser, "完成");
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result code and intent to the reply screen, which puts the
        // mention into the input.
        shadowOf(screen).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        input.getEtContent().append("你看看");
        clickText(input, "发送");
        waitUntil(() -> server.table("feed_comments").first(c -> c.get("comment_content").getAsString().endsWith("你看看")) != null);
        JsonObject reply = server.table("feed_comments").first(c -> c.get("comment_content").getAsString().endsWith("你看看"));
        assertEquals("@bob\u00ad你看看", reply.get("comment_content").getAsString());
        assertEquals("[3]", reply.get("atuser_list").toString());
    }
}
