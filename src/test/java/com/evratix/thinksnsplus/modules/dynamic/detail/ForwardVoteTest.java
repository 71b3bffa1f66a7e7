/*
 * Forwards a published vote as a new feed. The vote's feed goes to ForwardVoteActivity as a
 * parcelable, text is typed, and publishing must append one feeds row that points back at the
 * vote's feed. The test then reads the newest feed back through the repository to check that the
 * forward carries the vote title.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward.ForwardVoteActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward.ForwardVoteFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForwardVoteTest extends DynamicTestCase {

    @Test
    public void forwardsAVoteAsAFeedWithTheTypedText() {
        CreateVoteBean create = new CreateVoteBean();
        create.setTitle("要不要加班");
        create.setData(new ArrayList<>(Arrays.asList("要", "不要")));
        await(repository().publishVote(create));
        DynamicDetailBean voteFeed = await(repository().getDynamicList("votes", null, null, null, 20)).get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardVoteActivity.class)
                .putExtra(ForwardVoteFragment.DYNAMIC_BUNDLE_KEY, (Parcelable) voteFeed);
        ForwardVoteActivity screen = start(ForwardVoteActivity.class, intent);
        waitUntilShows(screen, "要不要加班");
        ((EditText) screen.findViewById(R.id.et_qa_title)).setText("大家来投票");
        // Runs the pending main-looper work so the typed text is handled before publishing.
        idle();

        // Counting the rows first lets the test wait for exactly one new row and read it at index
        // before, since new rows are appended.
        int before = server.table("feeds").size();
        clickText(screen, "发布");
        waitUntil(() -> server.table("feeds").size() == before + 1);

        JsonObject forward = server.table("feeds").all().get(before);
        assertEquals("大家来投票", forward.get("feed_content").getAsString());
        // cp_repostable_type "feeds", together with repostable_id set to the vote feed's id, marks
        // the row as a forward of that feed.
        assertEquals("feeds", forward.get("cp_repostable_type").getAsString());
        assertEquals(voteFeed.getId().longValue(), forward.get("repostable_id").getAsLong());
        waitUntil(screen::isFinishing);

        List<DynamicDetailBean> feeds = await(repository().getDynamicList("new", null, null, null, 20));
        // The newest feed's getMLetter content is the vote title, not the text typed for the
        // forward.
        assertEquals("要不要加班", feeds.get(0).getMLetter().getContent());
    }
}
