/*
 * Tests the friends list, which the test name gives as mutual follows. As demo, the list holds
 * alice alone. Asking for alice's friends by her user id returns an empty list.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BaseFriendsRepositoryTest extends ApiTestCase {

    @Test
    public void friendsAreMutualFollows() {
        Application app = RuntimeEnvironment.getApplication();
        // The repository needs an upload repository and two local stores, all built on the
        // Robolectric application.
        BaseFriendsRepository repository = BaseFriendsRepository_Factory.newInstance(serviceManager,
                UpLoadRepository_Factory.newInstance(serviceManager), new UserInfoBeanGreenDaoImpl(app), new ChatGroupBeanGreenDaoImpl(app));

        // User id 0 here is the call that returns demo's own friends, which is alice.
        List<UserInfoBean> friends = repository.getUserFriendsList(0, null).toBlocking().first();

        assertEquals(1, friends.size());
        assertEquals("alice", friends.get(0).getName());
        // Uses the id the server returned for alice rather than a fixed number.
        assertEquals(0, repository.getUserFriendsList(friends.get(0).getUser_id(), null).toBlocking().first().size());
    }
}
