/*
 * Opens the tag picker of the ask screen against a stub server and waits for its list fragment to
 * hold three tags. It then taps the second row and checks that the activity returns RESULT_OK,
 * carrying the tapped tag as a Parcelable extra, and finishes.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Q4d: the tag picker of the ask screen lists the question tags and returns the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class QASelectTagTest {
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
    public void tappingATagReturnsIt() {
        AppRunner.signIn();
        QASelectTagActivity activity = ScreenRunner.start(QASelectTagActivity.class, null);
        QASelectTagListFragment list = activity.getContanierFragment();
        // The count of three is tied to the stub server's seeded tags, and this wait never ends
        // successfully if that seed changes.
        ScreenRunner.idleUntil(() -> list.getListDatas().size() == 3);
        assertTrue(ScreenRunner.shows(activity, "培训"));

        RecyclerView rows = list.requireView().findViewById(R.id.rv_list);
        // Index 1 is the second row, which the assertions below expect to be the tag with this
        // name.
        ScreenRunner.row(rows, 1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is read under the list fragment's ARG_CATEGORY_DATA key, the same key
        // CreateQATest fills by hand as the tag picker's result.
        UserTagBean tag = shadowOf(activity).getResultIntent().getParcelableExtra(QASelectTagListFragment.ARG_CATEGORY_DATA);
        assertEquals("培训", tag.getTagName());
        assertTrue(activity.isFinishing());
    }
}
