package com.evratix.thinksnsplus.modules.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The app against a fresh API stand-in for each test class, signed in as the demo user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DynamicTestCase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppRunner.signIn();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    /**
     * Starts the activity that the host was last asked to start.
     */
    protected static <T extends Activity> T startNext(Activity host, Class<T> activity) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return start(activity, intent);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        AppRunner.idleUntil(condition);
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    protected static void waitUntilShows(Activity activity, String text) {
        AppRunner.idleUntil(() -> shows(activity, text));
        if (!shows(activity, text)) {
            throw new AssertionError(text + " not in " + AppRunner.visibleTexts(activity.getWindow().getDecorView()));
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * The first visible view under the root that matches.
     */
    protected static View find(View root, Predicate<View> matches) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
        if (view == null) {
            throw new AssertionError("no " + text + " on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
