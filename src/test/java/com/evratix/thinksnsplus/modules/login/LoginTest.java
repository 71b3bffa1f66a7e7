/*
 * Exercises the login and phone-binding screens on the DynamicTestCase base, whose start,
 * waitUntil and server members launch screens, wait on conditions and read the server's tables.
 * The first test checks that a rejected password shows the server's message. It then checks that
 * the right password finishes the screen, starts home and stores the signed-in user. The second
 * test reads the SMS code the server recorded and types it into the binding form, then checks the
 * phone on the server row and in the stored user, and that the code row was used up.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.stubserver.CoreRoutes;
import com.evratix.stubserver.LoginRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LoginTest extends DynamicTestCase {

    /**
     * Sets the text straight on the view with this id. The cast fails if that id is not a TextView
     * on the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheRightOneOpensHomeSignedIn() {
        LoginActivity screen = start(LoginActivity.class, new Intent());
        type(screen, R.id.et_complete_input, "bob");
        type(screen, R.id.et_login_password, "wrong");
        screen.findViewById(R.id.bt_login_login).performClick();
        TextView tip = screen.findViewById(R.id.tv_error_tip);
        // The tip stays hidden until the failed response is handled, so its visibility shows the
        // request has finished.
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", tip.getText().toString());

        type(screen, R.id.et_login_password, CoreRoutes.DEMO_PASSWORD);
        screen.findViewById(R.id.bt_login_login).performClick();
        // Only a successful login finishes this screen, so the started activity is read after that
        // happens.
        waitUntil(screen::isFinishing);
        // This checks the target of the last activity the screen started, not a running home
        // screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("bob", AppApplication.getAuthBean().getUser().getName());
    }

    @Test
    public void bindsANewPhoneWithTheCodeSentToIt() {
        BindPhoneActivity screen = start(BindPhoneActivity.class, new Intent());
        type(screen, R.id.et_phone, "13900000009");
        screen.findViewById(R.id.tv_send_vertify_code).performClick();
        // The code only exists in the server's verify-code table, so the test waits for its first
        // row instead of reading it from the screen.
        waitUntil(() -> server.table(LoginRoutes.VERIFY_CODES).size() > 0);
        JsonObject sms = server.table(LoginRoutes.VERIFY_CODES).all().get(0);
        assertEquals("13900000009", sms.get("phone").getAsString());
        // The send button is disabled once the screen has handled the send, so the code is typed
        // only after that.
        waitUntil(() -> !screen.findViewById(R.id.tv_send_vertify_code).isEnabled());

        type(screen, R.id.et_vertify_code, sms.get("code").getAsString());
        screen.findViewById(R.id.bt_sure).performClick();
        waitUntil(screen::isFinishing);
        long me = AppApplication.getMyUserId();
        assertEquals("13900000009", server.table(CoreRoutes.USERS).find(me).get("phone").getAsString());
        assertEquals("13900000009", AppApplication.getAuthBean().getUser().getPhone());
        // After a successful bind the verify-code table is empty again, so the code does not
        // linger on the server.
        assertTrue(server.table(LoginRoutes.VERIFY_CODES).all().isEmpty());
    }
}
