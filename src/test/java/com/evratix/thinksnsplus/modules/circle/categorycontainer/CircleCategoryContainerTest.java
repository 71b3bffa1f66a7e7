/*
 * Checks that the category container fragment, given two categories and the type "hot", pages
 * through a leading page of circles and then one page per category, each showing its own circles.
 * One ApiServer serves the whole class. The test signs in and hosts the fragment in a bare
 * AppCompatActivity with commitNow, so the fragment's view exists at once. It then drives the main
 * looper with ScreenRunner.idleUntil until a circle's name appears.
 */
package com.evratix.thinksnsplus.modules.circle.categorycontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * C8: the "hot" pager leads with the recommended circles, then one page of circles per category.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleCategoryContainerTest {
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
     * Sets only the id and name on the bean that is handed to the fragment.
     */
    private static CircleCategoryBean category(long id, String name) {
        CircleCategoryBean category = new CircleCategoryBean();
        category.setId(id);
        category.setName(name);
        return category;
    }

    @Test
    public void recommendedThenOnePagePerCategory() {
        AppRunner.signIn();
        ArrayList<CircleCategoryBean> categories = new ArrayList<>();
        categories.add(category(1, "学习交流"));
        categories.add(category(2, "技术"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CircleCategoryContainerFragment.Companion.newInstance(categories, "hot")).commitNow();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "新员工交流圈"));
        // Checked while the first page is current: the circle of the last page must not show
        // before that page is selected.
        assertFalse(ScreenRunner.shows(host, "技术分享圈"));
        ViewPager pages = host.findViewById(R.id.vp_fragment);
        // 3 is the leading page plus the two categories given above.
        assertEquals(3, pages.getAdapter().getCount());

        // Index 2 is the page of the second category, whose circle is expected to show once it is
        // selected.
        pages.setCurrentItem(2);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(host, "技术分享圈"));
    }
}
