/*
 * The seeded creator, alice, edits activity 1 through the create screen opened in edit mode, and
 * the server copy is then checked for the changes. The address screen's result is delivered back
 * by hand under the original request intent. Saving is asynchronous, so the title is polled
 * through the repository until it changes, and only then is the address checked.
 */
package com.evratix.thinksnsplus.modules.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesFragment;
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J2 and J3: the creator of the seeded activity 1 (alice) edits its title and, on the address screen, its address.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void creatorEditsTitleAndAddress() {
        // A one-element array lets the subscribe lambda store the login result, since locals
        // captured by a lambda must be effectively final.
        Object[] auth = new Object[1];
        AppApplication.getInstance().getAuthRepository().loginV2("alice", CoreRoutes.DEMO_PASSWORD).subscribe(a -> auth[0] = a);
        AppRunner.idleUntil(() -> auth[0] != null);
        ActivitiesRepository repository = new ActivitiesRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        // The full bean is loaded from the server, so the edit screen starts from activity 1's
        // real fields.
        ActivitiesBean bean = ScreenRunner.await(repository.getActivity(1L));

        Bundle extras = new Bundle();
        // Passing a bean under this key opens the create screen as an editor for that activity,
        // not as a blank form.
        extras.putParcelable(CreateActivitiesFragment.BUNDLE_ACTIVITIES_KEY, bean);
        CreateActivitiesActivity edit = ScreenRunner.start(CreateActivitiesActivity.class, extras);
        edit.findViewById(R.id.bt_activities_address).performClick();
        // Unlike the create flow, the address screen is read as a plain started activity here.
        Intent chooseAddress = shadowOf(edit).getNextStartedActivity();
        ChooseActivitiesAddressActivity address = Robolectric.buildActivity(ChooseActivitiesAddressActivity.class, chooseAddress).setup().visible().get();
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("天府大道 2 号");
        address.findViewById(R.id.tv_toolbar_right).performClick();
        // receiveResult needs the same intent that was started, so that the shadow can match it to
        // the pending request.
        shadowOf(edit).receiveResult(chooseAddress, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        ((EditText) edit.findViewById(R.id.et_activities_title)).setText("新员工见面会（第二场）");
        edit.findViewById(R.id.tv_toolbar_right).performClick();
        // The save reaches the server after the click returns, so the title is polled until it
        // matches.
        ScreenRunner.idleUntil(() -> "新员工见面会（第二场）".equals(ScreenRunner.await(repository.getActivity(1L)).getTitle()));
        // Read only after the title has changed, so it sees the same saved state.
        assertEquals("天府大道 2 号", ScreenRunner.await(repository.getActivity(1L)).getAddress());
    }
}
