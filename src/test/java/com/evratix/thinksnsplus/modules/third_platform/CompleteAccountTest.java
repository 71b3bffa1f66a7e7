/*
 * A Robolectric test for naming a new account after a third-party sign-in. It starts
 * CompleteAccountActivity with a provider and an access-token extra, types a name and confirms. It
 * then expects the screen to finish and open HomeActivity, the signed-in user to carry that name,
 * and the stub server's socialites row to point at the signed-in user's id.
 */
package com.evratix.thinksnsplus.modules.third_platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CompleteAccountTest extends DynamicTestCase {

    @Test
    public void namesANewAccountForTheThirdPartySignInAndOpensHomeAsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteAccountActivity.class)
                .putExtra(CompleteAccountActivity.BUNDLE_PROVIDER, "wechat")
                .putExtra(CompleteAccountActivity.BUNDLE_ACCESS_TOKEN, "wx-token");
        CompleteAccountActivity screen = start(CompleteAccountActivity.class, intent);
        ((TextView) screen.findViewById(R.id.et_name)).setText("wx_user");
        screen.findViewById(R.id.bt_sure).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wx_user", AppApplication.getAuthBean().getUser().getName());
        // Reads row 0 of "socialites", so the check holds only when the link made here is the
        // first row in that table.
        assertEquals(AppApplication.getMyUserId(), server.table("socialites").all().get(0).get("user_id").getAsLong());
    }
}
