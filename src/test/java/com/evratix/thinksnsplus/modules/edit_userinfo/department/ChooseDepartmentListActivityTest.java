/*
 * Checks the department picker against a stub server that the class starts once before its first
 * test and stops after its last, signing in again before each test. Both tests open the picker
 * through a helper that waits until rows are laid out, then find rows by their visible text and
 * tap one. They then compare the main-department tag shown on the rows, or the error text, with
 * the main department held in the signed-in user.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J1: the signed-in user's departments, and picking the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseDepartmentListActivityTest {
    /**
     * Static so that one server serves every test in the class, between the BeforeClass and
     * AfterClass hooks.
     */
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void signIn() {
        AppRunner.signIn();
    }

    /**
     * The list fills asynchronously; waiting for at least one laid-out child keeps row() from
     * failing on an empty RecyclerView.
     */
    private ChooseDepartmentListActivity open() {
        ChooseDepartmentListActivity activity = Robolectric.buildActivity(ChooseDepartmentListActivity.class).setup().visible().get();
        AppRunner.idleUntil(() -> list(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView list(ChooseDepartmentListActivity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /**
     * Only laid-out children are searched, so a department scrolled out of view is reported as
     * missing through the AssertionError.
     */
    private static View row(ChooseDepartmentListActivity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.visibleTexts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void choosingAnotherDepartmentMakesItTheMainOne() {
        UserInfoBean user = AppApplication.getAuthBean().getUser();
        List<DepartMentBean> departments = user.getDepartments();
        // Requires the signed-in user to have at least two departments; index 0 starts as the main
        // one, as the tag check on the first row shows.
        DepartMentBean other = departments.get(1);
        ChooseDepartmentListActivity activity = open();
        // The empty view must be hidden once rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        List<String> texts = AppRunner.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.contains(departments.get(0).getName()));
        assertTrue(texts.contains(other.getName()));
        assertTrue(texts.contains(activity.getString(R.string.department_bottom_tip)));
        assertTrue(AppRunner.visibleTexts(row(activity, departments.get(0).getName())).contains(activity.getString(R.string.department_main_tag)));

        row(activity, other.getName()).performClick();
        // Saving the choice is asynchronous, so the test polls until the tag has moved to the
        // tapped row.
        AppRunner.idleUntil(() -> AppRunner.visibleTexts(row(activity, other.getName())).contains(activity.getString(R.string.department_main_tag)));

        assertEquals(other.getId(), AppApplication.getAuthBean().getUser().getMain_department().getId());
        assertTrue(AppRunner.visibleTexts(row(activity, other.getName())).contains(activity.getString(R.string.department_main_tag)));
        // Exactly one row carries the main tag: after the move, the former main department must
        // have lost it.
        assertTrue(!AppRunner.visibleTexts(row(activity, departments.get(0).getName())).contains(activity.getString(R.string.department_main_tag)));
    }

    @Test
    public void aDepartmentTheServerRefusesStaysNotMainAndTheMessageShows() {
        UserInfoBean user = AppApplication.getAuthBean().getUser();
        // Kept so the test can show that a refused choice leaves the main department id unchanged.
        DepartMentBean main = user.getMain_department();
        JsonObject outside = new JsonObject();
        outside.addProperty("name", "外部门");
        // The department exists on the server with a fresh id, but the user is not a member, so
        // the server refuses to make it the main one.
        long outsideId = ApiServer.getLong(sServer.table("departments").insert(outside), "id", 0);
        // Adding the department only to the in-memory user makes the picker list it, although the
        // server does not link the user to it.
        user.getDepartments().add(new DepartMentBean((int) outsideId, "外部门", null, "0"));
        ChooseDepartmentListActivity activity = open();

        row(activity, "外部门").performClick();
        // The server's refusal message is expected to be shown as it stands.
        AppRunner.idleUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains("你不在这个部门"));

        assertTrue(AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains("你不在这个部门"));
        assertEquals(main.getId(), AppApplication.getAuthBean().getUser().getMain_department().getId());
    }
}
