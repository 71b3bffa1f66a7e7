/*
 * Follows a signed-in user from the home screen's mine tab to the personal center and opens the
 * create form from the own-circles card. It submits the form empty and then filled, and checks the
 * stored topic, the screen opened next, and that the mine tab lists the new circle when home
 * returns. The server, waitUntil, shows, start and startNext are inherited from DynamicTestCase.
 * Screens are driven by hand: each next intent is read from the shadow and started by the test.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A circle created from the "+" of the user's own circles in the personal center; the mine tab lists it.
 */
public class CreateCircleTest extends DynamicTestCase {

    private static JsonObject topic(String name) {
        return server.table("topics").first(t -> name.equals(ApiServer.getString(t, "name")));
    }

    @Test
    public void aCircleCreatedInThePersonalCenterShowsInTheMineTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home.get().findViewById(R.id.tv_home_mine).performClick();
        // Keeps the last MineFragment among the container's child fragments; it stays null if
        // there is none.
        MineFragment mine = null;
        for (Fragment fragment : home.get().getContanierFragment().getChildFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? (MineFragment) fragment : mine;
        }
        MineFragment mineTab = mine;
        // Waits for both the circle list and the user name, so the tab has finished loading before
        // the time is taken.
        waitUntil(() -> shows(home.get(), "新员工交流圈") && "demo".contentEquals(mineTab.mTvUserName.getText()));
        long mineShown = System.currentTimeMillis();
        mineTab.requireView().findViewById(R.id.rl_userinfo_container).performClick();
        // Home is paused and stopped as if covered by the personal center, then restarted and
        // resumed at the end so it shows again.
        home.pause().stop();

        PersonalCenterActivity center = startNext(home.get(), PersonalCenterActivity.class);
        View circles = center.findViewById(R.id.mine_mcv_view);
        waitUntil(() -> AppRunner.visibleTexts(circles).contains("新员工交流圈"));
        View add = circles.findViewById(R.id.tv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(CreateCircleActivity.class.getName(), opened.getComponent().getClassName());

        CreateCircleActivity create = start(CreateCircleActivity.class, opened);
        create.findViewById(R.id.tv_toolbar_right).performClick();
        // The first submit has an empty name, so the form must show its empty-name message and
        // stay open.
        waitUntilShows(create, create.getString(R.string.circle_name_empty));
        ((EditText) create.findViewById(R.id.et_circle_name)).setText("周末读书会");
        ((EditText) create.findViewById(R.id.et_circle_desc)).setText("每周六一起读一本书");
        // Ticking the audit box is what makes the stored join_mode "need-audit".
        create.findViewById(R.id.cb_circle_join_audit).performClick();
        create.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(create::isFinishing);
        JsonObject created = topic("周末读书会");
        assertEquals("每周六一起读一本书", ApiServer.getString(created, "desc"));
        assertEquals("need-audit", ApiServer.getString(created, "join_mode"));
        assertEquals(CircleDetailActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // Holds back the resume until more than 5500 ms of wall-clock time have passed since the
        // mine tab first showed its data.
        waitUntil(() -> System.currentTimeMillis() - mineShown > 5500);
        home.restart().resume();
        waitUntilShows(home.get(), "周末读书会");
    }
}
