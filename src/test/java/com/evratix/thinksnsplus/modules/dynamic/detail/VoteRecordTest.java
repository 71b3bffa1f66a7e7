/*
 * Seeds a public three-option vote, with voters written straight into the server's vote_records
 * table. It then checks two screens: the records screen, which groups voters under each option,
 * and the detail screen for one record. Each test calls publicVote first, because both screens
 * read the seeded rows.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.VoteRecordActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail.VoteRecordDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A public vote with voters: the records screen lists each option with its voters' avatars, the detail screen one
 * option's voters.
 */
public class VoteRecordTest extends DynamicTestCase {

    /**
     * Users 1, 2 and 3 vote for option 0 and user 2 also votes for option 2, which leaves option 1
     * with no voters. The later expectations of 3 voters, none and 1 voter follow from this.
     */
    private VoteBean publicVote() {
        CreateVoteBean create = new CreateVoteBean();
        create.setTitle("年会节目");
        create.setPublic(1);
        create.setData(new ArrayList<>(Arrays.asList("唱歌", "跳舞", "小品")));
        await(repository().publishVote(create));
        List<DynamicDetailBean> feeds = await(repository().getDynamicList("votes", null, null, null, 20));
        VoteBean vote = feeds.get(0).getVote();
        for (long user : new long[]{1, 2, 3}) {
            vote(vote.getId(), 0, user);
        }
        vote(vote.getId(), 2, 2);
        return vote;
    }

    /**
     * Writes the record on the server directly, bypassing the app's voting path, so one user can
     * appear under more than one option.
     */
    private static void vote(int voteId, int index, long userId) {
        JsonObject record = new JsonObject();
        record.addProperty("vote_id", voteId);
        record.addProperty("index", index);
        record.addProperty("user_id", userId);
        server.table("vote_records").insert(record);
    }

    /**
     * Each option row holds its own RecyclerView of voters. A row with no voters hides that view
     * instead of showing an empty list.
     */
    @Test
    public void recordsListEachOptionWithItsVoters() {
        VoteBean vote = publicVote();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoteRecordActivity.Companion.start(host, vote);
        VoteRecordActivity screen = startNext(host, VoteRecordActivity.class);
        // Waits for the last option so that all three rows are bound before child views are read
        // by position.
        waitUntilShows(screen, "小品");

        RecyclerView list = screen.findViewById(R.id.rv_list);
        RecyclerView sing = list.getChildAt(0).findViewById(R.id.rv_users);
        assertEquals(3, sing.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.rv_users).getVisibility());
        RecyclerView play = list.getChildAt(2).findViewById(R.id.rv_users);
        assertEquals(1, play.getAdapter().getItemCount());
    }

    @Test
    public void detailListsTheVotersOfOneOption() {
        VoteBean vote = publicVote();
        // The records come from the repository, and get(0), the first record returned, is the one
        // the detail screen opens.
        List<VoteRecordBean> records = await(repository().getVoteList(vote.getId()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoteRecordDetailActivity.Companion.start(host, vote, records.get(0));
        // Companion.start only fires an intent from host. The shadow hands that intent back so the
        // screen can be built from it.
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        VoteRecordDetailActivity screen = start(VoteRecordDetailActivity.class, intent);
        waitUntilShows(screen, "唱歌");

        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The adapter fills asynchronously, so the test polls until it holds four items.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(shows(screen, "唱歌"));
    }
}
