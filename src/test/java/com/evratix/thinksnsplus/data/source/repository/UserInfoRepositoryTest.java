/*
 * Checks following and ranking in UserInfoRepository. Bob is found by search, his follow flag is
 * toggled by handleUserFollow on the same bean, and the follow list and the weekly rank are then
 * read from the server.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;

import org.junit.Test;

import java.util.List;

public class UserInfoRepositoryTest extends ApiTestCase {

    @Test
    public void followAndRank() {
        UserInfoRepository repository = UserInfoRepository_Factory.newInstance(serviceManager);
        UserInfoBean bob = repository.searchUserInfo(null, "bob", 0, null, 10).toBlocking().first().get(0);
        assertTrue(bob.getFollower());

        repository.handleUserFollow(bob).toBlocking().first();

        assertFalse(bob.getFollower());
        List<UserInfoBean> follows = repository.getFollowListFromNet(1, 0).toBlocking().first();
        assertEquals(1, follows.size());
        assertEquals("alice", follows.get(0).getName());

        // The period "7" gives the weekly list, in which alice ranks first and the second entry
        // counts 30.
        UserRankContainerBean week = repository.getUserRank("7", null, null).toBlocking().first();
        assertEquals("alice", week.getRank_list().get(0).getUser().getName());
        assertEquals(30, week.getRank_list().get(1).getAmount_count());
    }
}
