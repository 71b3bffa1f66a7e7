package com.evratix.thinksnsplus.modules.shortvideo.list;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommentFragmentTest extends DynamicTestCase {

    @Test
    public void showsTheFeedsCommentsAndTellsTheHostTheCountAfterSendingOne() {
        SendDynamicDataBeanV2 send = new SendDynamicDataBeanV2();
        send.setFeed_content("一条短视频");
        long feedId = await(repository().sendDynamicV2(send)).getId();
        JsonObject row = new JsonObject();
        row.addProperty("feed_id", feedId);
        row.addProperty("user_id", 2);
        row.addProperty("comment_content", "拍得真好");
        row.addProperty("pid", 0);
        server.table("feed_comments").insert(row);
        DynamicDetailBean feed = new DynamicDetailBean();
        feed.setId(feedId);
        feed.setFeed_comment_count(1);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        CommentFragment sheet = CommentFragment.newInstance(feed, 4);
        int[] update = new int[2];
        sheet.setOnCommentCountUpdateListener((position, count) -> {
            update[0] = position;
            update[1] = count;
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        waitUntilShows(host, "拍得真好");

        ((TextView) host.findViewById(R.id.et_comment)).setText("第二条");
        host.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> update[1] == 2);
        assertEquals(4, update[0]);
        assertEquals("2 条评论", ((TextView) host.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(1, server.table("feed_comments").where(c -> "第二条".equals(c.get("comment_content").getAsString())).size());
    }
}
