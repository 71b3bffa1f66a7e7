/*
 * Opens the user ranking screen through the helpers of DynamicTestCase. It checks that alice and
 * demo appear and that bob does not, since bob's points fall outside the week.
 */
package com.evratix.thinksnsplus.modules.rank;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.rank.container.UserRankActivity;

import org.junit.Test;

/**
 * shop_misc J7: the week's ranking of the users by the points they got.
 */
public class UserRankTest extends DynamicTestCase {

    @Test
    public void theWeeksRankingShowsWhoGotPointsThisWeek() {
        UserRankActivity rank = start(UserRankActivity.class, new Intent());
        waitUntilShows(rank, "alice");
        waitUntilShows(rank, "demo");
        assertFalse("bob's points are 12 days old", shows(rank, "bob"));
    }
}
