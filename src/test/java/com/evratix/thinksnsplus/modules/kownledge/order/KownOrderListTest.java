/*
 * Drives the knowledge order screens against an ApiServer started once for the whole class. It
 * checks two things: the exchange screen's knowledge tab lists the course the signed-in user
 * bought, and the order messages screen lists the user's own course together with its buyer. Each
 * screen is built through open, checked, and torn down before the next one is opened. The tab is
 * found by a depth-first walk of the window's view tree for a TextView whose text equals its
 * title.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The knowledge order lists against the API stand-in, signed in as the demo user, who bought alice's
 * "产品设计入门" and whose "Android 开发笔记" bob bought.
 */
@RunWith(RobolectricTestRunner.class)
public class KownOrderListTest {
    /**
     * Shared by every test in the class. It is set before the first test and stopped after the
     * last.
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

    @Test
    public void knowledgeTabListsWhatIBoughtAndOrderMessagesListTheBuyersOfMine() {
        // Sign-in comes before building either screen, so both lists belong to the signed-in user.
        // The assertions depend on which side of each order that user is on.
        AppRunner.signIn();
        ActivityController<ExchangeOrderContainerActivity> exchange = open(ExchangeOrderContainerActivity.class);
        // If no view in the window shows this exact title, tab returns null and this line fails
        // with a NullPointerException.
        tab(exchange.get(), "知识").performClick();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(exchange.get(), "产品设计入门"));
        assertTrue(ScreenRunner.shows(exchange.get(), "30 积分"));
        // The absence check only means something because the wait above has already seen the list
        // loaded.
        assertFalse(ScreenRunner.shows(exchange.get(), "Android 开发笔记"));
        // The first screen is destroyed before the second is built, so only one order list is live
        // at a time.
        exchange.pause().stop().destroy();

        ActivityController<KownOrderMsgListActivity> orders = open(KownOrderMsgListActivity.class);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(orders.get(), "Android 开发笔记"));
        assertTrue(ScreenRunner.shows(orders.get(), "bob"));
        assertFalse(ScreenRunner.shows(orders.get(), "产品设计入门"));
        orders.pause().stop().destroy();
    }

    /**
     * The explicit intent names the screen class. setup runs create, start and resume, and visible
     * attaches the window so views are laid out and clickable.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().visible();
    }

    private static View tab(Activity activity, String title) {
        return find(activity.getWindow().getDecorView(), title);
    }

    /**
     * Visits a view before its children and returns the first TextView whose whole text equals the
     * string. Returns null when nothing in the subtree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
