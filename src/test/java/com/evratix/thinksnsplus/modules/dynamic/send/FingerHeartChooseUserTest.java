/*
 * Tests the chooser of users to send finger hearts to, which is started directly with an intent
 * that may carry earlier choices under BUNDLE_CHOOSE_USER. Each tap toggles a user in or out of
 * the choice, and tv_choosed_user names the current choice in tapping order. The complete button
 * finishes the screen with RESULT_OK and the chosen users in the result intent.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser.FingerHeartChooseUserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class FingerHeartChooseUserTest extends DynamicTestCase {

    /**
     * Puts the extra in only when a list is given, so null opens the screen with no earlier
     * choice.
     */
    private static FingerHeartChooseUserActivity open(ArrayList<UserInfoBean> chosen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FingerHeartChooseUserActivity.class);
        if (chosen != null) {
            intent.putParcelableArrayListExtra(FingerHeartChooseUserFragment.BUNDLE_CHOOSE_USER, chosen);
        }
        return start(FingerHeartChooseUserActivity.class, intent);
    }

    @Test
    public void choosesFollowedUsersAndReturnsThem() {
        FingerHeartChooseUserActivity screen = open(null);
        waitUntilShows(screen, "alice");
        assertTrue(shows(screen, "（鲍勃）"));
        assertEquals("10", ((TextView) screen.findViewById(R.id.tv_finger_heart_cards)).getText().toString());

        clickText(screen, "bob");
        clickText(screen, "alice");
        // Names are joined with a full-width comma in the order they were tapped; the next tap on
        // bob removes him again.
        assertEquals("bob，alice", ((TextView) screen.findViewById(R.id.tv_choosed_user)).getText().toString());
        clickText(screen, "bob");
        assertEquals("alice", ((TextView) screen.findViewById(R.id.tv_choosed_user)).getText().toString());

        screen.findViewById(R.id.tv_complete).performClick();
        // idle lets the completion work run before the finish and the result are checked.
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<UserInfoBean> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(FingerHeartChooseUserFragment.BUNDLE_CHOOSE_USER);
        assertEquals(1, result.size());
        assertEquals("alice", result.get(0).getName());
    }

    @Test
    public void aUserChosenBeforeIsMarkedAndATapTakesThatChoiceBack() {
        // Carries user id 3 and the name bob, which the list also shows, so the screen starts with
        // bob already chosen.
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(3L);
        bob.setName("bob");
        ArrayList<UserInfoBean> chosen = new ArrayList<>();
        chosen.add(bob);
        FingerHeartChooseUserActivity screen = open(chosen);
        waitUntilShows(screen, "bob");

        // Tapping a user who is already chosen removes that user from the choice, so completing
        // returns an empty list.
        clickText(screen, "bob");
        screen.findViewById(R.id.tv_complete).performClick();
        idle();
        List<UserInfoBean> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(FingerHeartChooseUserFragment.BUNDLE_CHOOSE_USER);
        assertEquals(0, result.size());
    }
}
