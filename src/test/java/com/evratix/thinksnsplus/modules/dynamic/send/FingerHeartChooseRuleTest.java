/*
 * Drives the rule chooser, which FingerHeartChooseRuleActivity.Companion.start opens from a bare
 * host activity. The first test starts with no earlier choices, checks two rules and confirms. The
 * second passes one earlier choice in and leaves through the toolbar's left button. Both tests
 * read the returned rules from the result intent under KEY_RULE_DATA.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule.FingerHeartChooseRuleActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule.FingerHeartChooseRuleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FingerHeartChooseRuleTest extends DynamicTestCase {

    @Test
    public void listsTheRulesAndReturnsTheCheckedOnes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // null passes no earlier choices, so no rule starts checked.
        FingerHeartChooseRuleActivity.Companion.start(host, null);
        FingerHeartChooseRuleActivity screen = startNext(host, FingerHeartChooseRuleActivity.class);
        waitUntilShows(screen, "专业过硬");

        clickText(screen, "乐于助人");
        clickText(screen, "团队协作");
        // Confirming finishes the screen with RESULT_OK and puts the checked rules in the result.
        clickText(screen, "确定");

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<DynamicPrincipleBean> chosen = result.getParcelableArrayListExtra(FingerHeartChooseRuleFragment.KEY_RULE_DATA);
        assertEquals(2, chosen.size());
        assertEquals("乐于助人", chosen.get(0).getName());
        // The test expects the checked rules in this order, which is also the order in which they
        // were tapped.
        assertEquals("团队协作", chosen.get(1).getName());
    }

    @Test
    public void earlierChoicesAreCheckedAndBackReturnsThemUnchanged() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<DynamicPrincipleBean> earlier = new ArrayList<>();
        // Rule 3, marked as checked, is the only choice passed in from before.
        earlier.add(new DynamicPrincipleBean(3L, "积极进取", true));
        FingerHeartChooseRuleActivity.Companion.start(host, earlier);
        FingerHeartChooseRuleActivity screen = startNext(host, FingerHeartChooseRuleActivity.class);
        waitUntilShows(screen, "积极进取");

        clickText(screen, "乐于助人");
        // Leaving through the toolbar's left button drops the tap on "乐于助人", so the result holds
        // only the rule that was passed in.
        screen.findViewById(R.id.tv_toolbar_left).performClick();

        List<DynamicPrincipleBean> returned = shadowOf(screen).getResultIntent()
                .getParcelableArrayListExtra(FingerHeartChooseRuleFragment.KEY_RULE_DATA);
        assertEquals(1, returned.size());
        assertEquals("积极进取", returned.get(0).getName());
    }
}
