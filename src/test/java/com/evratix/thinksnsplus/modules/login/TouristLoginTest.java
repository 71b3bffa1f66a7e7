/*
 * Checks that a visitor who is not signed in reaches the login screen from home and ends on a new,
 * signed-in home. The signIn override replaces the base class setup with one that clears
 * AuthRepository's static sign-in state. The flow is: mine tab, user header, login pop-up, login
 * screen, then the home screen the login started.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TouristLoginTest extends DynamicTestCase {

    /**
     * A fresh start: each test has new preferences, so nothing signed in is saved, and the process has read none yet.
     */
    @Override
    @Before
    public void signIn() {
        try {
            // sAuthBean is set to null and sLoaded to false. Without this, a sign-in kept in these
            // statics by an earlier test would make the app start signed in.
            for (String field : new String[]{"sAuthBean", "sLoaded"}) {
                java.lang.reflect.Field f = AuthRepository.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, field.equals("sLoaded") ? (Object) false : null);
            }
        } catch (ReflectiveOperationException e) {
            // If either field is missing or renamed, the setup fails loudly instead of leaving a
            // stored sign-in in place.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTouristOpensTheLoginScreenFromTheLoginPopAndLandsHomeSignedIn() throws Exception {
        Activity home = AppRunner.launch();
        home.findViewById(R.id.tv_home_mine).performClick();
        // A click only posts work to the main looper. idle runs that work so the next view or
        // pop-up exists before it is used.
        idle();
        home.findViewById(R.id.rl_userinfo_container).performClick();
        idle();
        // The latest pop-up the application showed must carry the tourist-needs-login message
        // before its login item is tapped.
        assertTrue(AppRunner.visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains(home.getString(R.string.tourist_need_login)));
        clickInPopup(home.getString(R.string.login));

        LoginActivity login = startNext(home, LoginActivity.class);
        // The third-party login buttons and the protocol link must all be hidden on this login
        // screen.
        for (int unhandled : new int[]{R.id.tv_wx_login, R.id.tv_login_by_qq, R.id.tv_login_by_weibo, R.id.tv_protrol}) {
            assertFalse(login.findViewById(unhandled).isShown());
        }
        ((TextView) login.findViewById(R.id.et_complete_input)).setText("alice");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login_login).performClick();
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // the tourist's home under the login screen gives way to the signed-in one
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Robolectric records the started intent but does not launch it, so the test builds the
        // home screen from it by hand.
        HomeActivity signedIn = start(HomeActivity.class, next);
        signedIn.findViewById(R.id.tv_home_mine).performClick();
        TextView name = signedIn.findViewById(R.id.rl_userinfo_container).findViewById(R.id.tv_user_name);
        // The name on the mine tab fills in after the user loads, so the test waits for it rather
        // than asserting at once.
        waitUntil(() -> "alice".contentEquals(name.getText()));
    }
}
