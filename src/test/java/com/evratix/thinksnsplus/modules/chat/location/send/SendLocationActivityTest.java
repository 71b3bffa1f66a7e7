/*
 * Covers the place-sending screen opened for a result. In the first test a fragment asks for a
 * location, and the presenter's geocoder is reached by reflection and made to return one fixed
 * address. A search then lists it, and a tap finishes the screen with that place as the result.
 * The second test grants the fine-location permission and opens the screen with no caller and no
 * set position, expecting the "no location" tip.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.base.BaseFragment;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatLocationBean;
import com.evratix.thinksnsplus.widget.TSSearchView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/**
 * J5: searching a place and sending it back to the screen that asked for a location.
 */
@RunWith(RobolectricTestRunner.class)
public class SendLocationActivityTest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    /**
     * Builds an address that always lies in Chengdu's Wuhou district in Sichuan at the same
     * coordinates; only the place name and the address line vary.
     */
    private static Address address(String name, String line) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setAdminArea("四川省");
        address.setLocality("成都市");
        address.setSubLocality("武侯区");
        address.setLatitude(30.54);
        address.setLongitude(104.06);
        return address;
    }

    @Test
    public void aFoundPlaceGoesBackAsTheLocation() throws Exception {
        // A bare host activity with a view-less fragment stands in for the caller, because
        // startWithRequestCode takes a fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment caller = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        SendLocationActivity.startWithRequestCode(caller, "alice", 102);
        // A fragment's start-for-result is recorded on its host activity, so the intent is read
        // from the host's shadow.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        SendLocationActivity activity = Robolectric.buildActivity(SendLocationActivity.class, intent).setup().visible().get();
        AppRunner.idleUntil(() -> true);
        SendLocationFragment fragment = activity.getContanierFragment();
        // mPresenter is private in BaseFragment, so reflection is the only way to reach the
        // presenter's geocoder.
        Field presenter = BaseFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        SendLocationPresenter sendLocationPresenter = (SendLocationPresenter) presenter.get(fragment);
        // Every reverse or forward lookup on this shadow now answers with the single Software Park
        // address.
        shadowOf(sendLocationPresenter.geocoder()).setFromLocation(Collections.singletonList(address("天府软件园", "天府大道中段1268号")));

        TSSearchView search = activity.findViewById(R.id.searchView);
        search.setText("软件园");
        // Sending the search action from the keyboard is what starts the lookup; setting the text
        // alone does not.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppRunner.idleUntil(() -> list.getChildCount() > 0);
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("天府软件园"));

        // Tapping the row returns the place straight away, without a confirm step.
        list.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is read from the extra "bundle_location_bean".
        ChatLocationBean location = shadowOf(activity).getResultIntent().getParcelableExtra("bundle_location_bean");
        assertEquals("天府软件园", location.getTitle());
        assertEquals("成都市", location.getCity());
        // The bean's address field holds the sub-locality, not the address line set on the
        // Address.
        assertEquals("武侯区", location.getAdress());
    }

    @Test
    public void withoutAKnownPositionTheNoPlaceTipShows() {
        // The permission is granted so the screen tries to locate the device; it finds no position
        // and shows the tip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Built without an intent, so there is no caller name or request code.
        SendLocationActivity activity = Robolectric.buildActivity(SendLocationActivity.class).setup().visible().get();
        AppRunner.idleUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.location_none)));

        assertTrue(AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.location_none)));
    }
}
