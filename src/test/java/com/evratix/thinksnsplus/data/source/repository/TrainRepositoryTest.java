/*
 * Checks TrainRepository against the test server. Joining open training 1 is checked to raise the
 * user's participated count from 1 to 2 and to mark the training joined. Training 2's applicants
 * are also listed with and without a filter.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.train.AppliedBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;

import org.junit.Test;

import java.util.List;

public class TrainRepositoryTest extends ApiTestCase {

    @Test
    public void joiningAnOpenTrainingListsItAsParticipated() {
        TrainRepository repository = TrainRepository_Factory.newInstance(serviceManager);
        // Baseline before joining: the user already takes part in one training, so the join below
        // should make it two.
        assertEquals(1, repository.getTrainsParticipated(null, 20).toBlocking().first().size());

        repository.joinTrain(1L).toBlocking().first();

        TrainBean train = repository.getTrainById(1L).toBlocking().first();
        assertTrue(train.getJoined());
        // The joined count goes from the seeded participant to 2 with this user.
        assertEquals(2, train.getJoined_count());
        assertEquals(2, repository.getTrainsParticipated(null, 20).toBlocking().first().size());
    }

    @Test
    public void theOwnerSeesTheCheckedApplicants() {
        TrainRepository repository = TrainRepository_Factory.newInstance(serviceManager);
        List<AppliedBean> checked = repository.getApplyUsers(2L, 1, 0, 20).toBlocking().first();
        assertEquals(1, checked.size());
        assertEquals("alice", checked.get(0).getUser().getName());
        assertEquals(2, repository.getApplyUsers(2L, null, 0, 20).toBlocking().first().size());
    }
}
