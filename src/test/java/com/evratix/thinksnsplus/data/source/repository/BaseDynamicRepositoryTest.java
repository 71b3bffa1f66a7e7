/*
 * Tests voting through the dynamic repository. Demo publishes a public vote with two options,
 * votes for the second option, and checks the voted flag and the count on that option. It then
 * checks the vote records, where demo is listed under the second option and nobody under the
 * first.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteSubmitBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseDynamicRepositoryTest extends ApiTestCase {

    @Test
    public void publishAndVote() {
        BaseDynamicRepository repository = BaseDynamicRepository_Factory.newInstance(serviceManager);
        CreateVoteBean vote = new CreateVoteBean();
        vote.setTitle("培训放在周几？");
        vote.setPublic(CreateVoteBean.PUBLIC_YES);
        // Options are indexed from 0, so "周五" is option 1.
        vote.setData(new ArrayList<>(Arrays.asList("周三", "周五")));
        repository.publishVote(vote).toBlocking().first();

        // Votes in vote 1 for option 1 only; the list of option indexes allows more than one
        // choice.
        VoteBean voted = repository.submitVote(1, new VoteSubmitBean(0, new ArrayList<>(Arrays.asList(1)), VoteSubmitBean.TYPE_VOTE_FEED))
                .toBlocking().first();

        assertTrue(voted.getVoted());
        // Only option 1 gets demo's vote.
        assertEquals(1, voted.getData().get(1).getVote_count());
        List<VoteRecordBean> records = repository.getVoteList(1).toBlocking().first();
        // Records follow the option order: index 1 lists demo and index 0 lists no users.
        assertEquals("demo", records.get(1).getUsers().get(0).getName());
        assertEquals(0, records.get(0).getUsers().size());
    }
}
