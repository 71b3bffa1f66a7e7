/*
 * Tests circle actions against the test server. As demo it adds a knowledge category to circle 1
 * and reads the circle's categories back through the dynamic repository. As bob it joins circle 1
 * and checks the followed flag and the member count.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean;

import org.junit.Test;

import java.util.List;

public class BaseCircleRepositoryTest extends ApiTestCase {

    @Test
    public void manageKnowledgeCategoriesAndJoin() {
        BaseCircleRepository circles = BaseCircleRepository_Factory.newInstance(serviceManager);
        UserTagBean created = circles.createKownledgeCate(1L, "培训资料").toBlocking().first();

        List<KownledgeZoneClassifyBean> categories = BaseDynamicRepository_Factory.newInstance(serviceManager)
                .getCircleKownledgeClassifys(1L).toBlocking().first();

        List<UserTagBean> tags = categories.get(0).getTags();
        // The circle's first category held one tag already; the new one is appended as the second.
        assertEquals(2, tags.size());
        assertEquals("培训资料", tags.get(1).getTagName());
        // The id returned by the create call must match the stored tag.
        assertEquals(created.getId(), tags.get(1).getId());

        signIn("bob");
        // false is the current, not-followed state, and the call ends with bob following, as the
        // next assert shows.
        circles.handleCircleFollowStateNow(1L, false).toBlocking().first();
        assertTrue(circles.getCircleDetailBean(1L).toBlocking().first().isHas_followed());
        // Three members after bob joins.
        assertEquals(3, circles.getCircleMemberNums(1L).toBlocking().first().getMembers_count());
    }
}
