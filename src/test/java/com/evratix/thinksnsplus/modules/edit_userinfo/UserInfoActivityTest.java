/*
 * Drives one journey through the UI against the stub server: from the home screen's mine tab,
 * through its toolbar button to the profile, then from the profile's department row to the
 * department picker, and back. Robolectric builds each screen from the intent the previous screen
 * started, so the steps must run in this order. The chosen department is checked in three places:
 * in the signed-in user held by the application, in the server's users table, and on the profile
 * once it resumes.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.edit_userinfo.department.ChooseDepartmentListActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J1 from the start: the mine tab's toolbar opens the profile, whose department row picks the main department.
 */
public class UserInfoActivityTest extends DynamicTestCase {

    @Test
    public void theProfileFromTheMineToolbarPicksAMainDepartment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tv_home_mine).performClick();
        MineFragment mine = null;
        // Keeps the last MineFragment among the home fragment's children; if none is attached,
        // mine stays null and the wait below fails on it.
        for (Fragment fragment : home.getContanierFragment().getChildFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? (MineFragment) fragment : mine;
        }
        // The lambda below needs an effectively final variable, and mine is reassigned in the
        // loop.
        MineFragment mineTab = mine;
        // The user name is loaded asynchronously, so the toolbar is only tapped once the signed-in
        // user "demo" is shown.
        waitUntil(() -> "demo".contentEquals(mineTab.mTvUserName.getText()));
        mineTab.requireView().findViewById(R.id.tv_toolbar_right_left).performClick();
        // getNextStartedActivity consumes the intent, so it must be read once and passed on to
        // build the profile with the same extras.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class, opened).setup().visible();
        TextView department = profile.get().findViewById(R.id.tv_main_department);
        assertTrue(shows(profile.get(), "demo"));
        assertEquals("技术部", department.getText().toString());
        profile.get().findViewById(R.id.ll_main_department).performClick();
        // Pausing and stopping the profile is what happens when the picker covers it; the later
        // restart and resume let it show the new department again.
        profile.pause().stop();
        Intent pick = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(ChooseDepartmentListActivity.class.getName(), pick.getComponent().getClassName());
        ChooseDepartmentListActivity picker = start(ChooseDepartmentListActivity.class, pick);
        waitUntilShows(picker, "人力资源部");
        clickText(picker, "人力资源部");
        // The picker's tap saves asynchronously; the in-memory user is polled before the server
        // row is read.
        waitUntil(() -> "人力资源部".equals(AppApplication.getAuthBean().getUser().getMain_department().getName()));
        assertEquals("人力资源部", ApiServer.getString(server.table("users").require(1).getAsJsonObject("main_department"), "name"));
        picker.finish();
        profile.restart().resume();
        // The same TextView found before the picker opened is read again, so this proves the
        // resumed profile refreshed it in place.
        assertEquals("人力资源部", department.getText().toString());

        profile.get().findViewById(R.id.tv_toolbar_left).performClick();
        assertTrue(profile.get().isFinishing());
        // Leaving through the toolbar's back button must report RESULT_OK with the edit flag set,
        // so the caller knows the profile changed.
        assertEquals(Activity.RESULT_OK, shadowOf(profile.get()).getResultCode());
        assertTrue(shadowOf(profile.get()).getResultIntent().getBooleanExtra("bundle_user_info_eidt", false));
    }
}
