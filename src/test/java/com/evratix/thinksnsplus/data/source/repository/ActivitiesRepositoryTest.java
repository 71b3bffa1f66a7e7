/*
 * Tests the activities repository against the test server as the demo user. It checks the name of
 * the first category, marks activity 1 as interesting, and checks the activity's flag and count.
 * It also checks that demo appears first in that activity's interest log.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

import org.junit.Test;

public class ActivitiesRepositoryTest extends ApiTestCase {

    @Test
    public void categoriesAndInterest() {
        ActivitiesRepository repository = ActivitiesRepository_Factory.newInstance(serviceManager);
        assertEquals("培训讲座", repository.getActivitiesCategories(null, 0, 10).toBlocking().first().get(0).getName());

        // The result is ignored; the change is checked by reading the activity back from the
        // server.
        repository.intrestActivity(1L).toBlocking().first();

        ActivitiesBean event = repository.getActivity(1L).toBlocking().first();
        assertTrue(event.isInterested());
        // One interested user after demo's mark.
        assertEquals(1, event.getInteresteds_count());
        assertEquals("demo", repository.getInterestedLogs(null, 1, 0, 10, null).toBlocking().first().get(0).getUser().getName());
    }
}
