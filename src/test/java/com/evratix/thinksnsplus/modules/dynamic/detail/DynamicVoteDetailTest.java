/*
 * Publishes a public two-option vote through the repository and opens its detail screen through
 * DynamicVoteDetailActivity.launch from a bare host activity. It casts a vote and checks both the
 * displayed tally and the stored vote record. It ends by checking that the records link starts
 * VoteRecordActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.DynamicVoteDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.VoteRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class DynamicVoteDetailTest extends DynamicTestCase {

    @Test
    public void votesForAnOptionShowsTheCountsAndOpensTheRecords() {
        CreateVoteBean create = new CreateVoteBean();
        create.setTitle("下午茶");
        create.setPublic(1);
        create.setData(new ArrayList<>(Arrays.asList("奶茶", "咖啡")));
        await(repository().publishVote(create));
        // The first entry of the "votes" list is the vote just published.
        DynamicDetailBean feed = await(repository().getDynamicList("votes", null, null, null, 20)).get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicVoteDetailActivity.launch(host, feed.getId());
        // launch only starts an intent from host; startNext builds the started activity so the
        // test can drive it.
        DynamicVoteDetailActivity screen = startNext(host, DynamicVoteDetailActivity.class);
        waitUntilShows(screen, "咖啡");

        clickText(screen, "咖啡");
        clickText(screen, "投票");
        waitUntilShows(screen, "咖啡　1 票");
        JsonObject record = server.table("vote_records").first(r -> r.get("vote_id").getAsInt() == feed.getVote().getId());
        // The index is zero-based: "咖啡" is the second option, so the stored index is 1.
        assertEquals(1, record.get("index").getAsInt());
        // After the vote is cast, the vote button is no longer shown.
        assertFalse(shows(screen, "投票"));

        clickText(screen, "投票记录");
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoteRecordActivity.class.getName(), records.getComponent().getClassName());
    }
}
