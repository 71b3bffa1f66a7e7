/*
 * Base class for the dynamic-feed tests. It starts an API server once per subclass and signs in
 * before each test. Its helpers run the paused main looper until a condition holds, turn an
 * Observable into a value, start activities from intents, and find and tap views by their visible
 * text. waitUntil is the loop the other waiting helpers rely on.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import rx.Observable;

/**
 * The app against a fresh API stand-in for each test class, signed in as the demo user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DynamicTestCase {
    /**
     * Static, so every test in a subclass shares one server between startServer and stopServer.
     */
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
        // Sends Robolectric's log output to standard out.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppRunner.signIn();
    }

    protected static BaseDynamicRepository repository() {
        return new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    /**
     * The first item the app's request brings (its answer lands on the main looper).
     */
    protected static <T> T await(Observable<T> request) {
        // Single-element arrays act as holders that the lambdas below can write to.
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        // A null item is recorded as a new Object so that the wait still ends; in that case the
        // caller receives that Object rather than null. Later items overwrite result[0] but arrive
        // after the wait has returned.
        request.subscribe(r -> result[0] = r == null ? new Object() : r, e -> error[0] = e);
        waitUntil(() -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            // Fails the test with the request's error as cause.
            throw new AssertionError(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so views lay out and report as shown.
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    /**
     * Starts the activity that the host was last asked to start.
     */
    protected static <T extends Activity> T startNext(Activity host, Class<T> activity) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so the check fails when
        // nothing was started or when a different activity was started.
        if (intent == null || !activity.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(activity.getSimpleName() + " was not started");
        }
        return start(activity, intent);
    }

    /**
     * Runs the main looper, its clock moving on (refresh animations post delayed work), until the condition holds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // A limit of 20 seconds of wall-clock time; each round idles the looper, then sleeps 20 ms
        // so that background threads can post their results.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        // Moves the paused main looper's clock forward by 100 ms and runs every task due in that
        // span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void waitUntilShows(Activity activity, String text) {
        try {
            waitUntil(() -> shows(activity, text));
        } catch (AssertionError e) {
            // On timeout the message lists every visible text, which shows what the screen held
            // instead.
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
        // Searches depth-first with the parent before its children; a view that is not VISIBLE
        // hides its whole subtree from the search.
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

    /**
     * Taps the text in the popup window shown last.
     */
    protected static void clickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), text);
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    protected static void clickText(View root, String text) {
        View view = find(root,
                v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()));
        if (view == null) {
            throw new AssertionError("no " + text + " in " + AppRunner.visibleTexts(root));
        }
        // Text views in rows often are not clickable, so the click goes to the nearest clickable
        // ancestor. The climb stops at the root when the parent is no longer a View, and that view
        // is clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the caller checks anything.
        idle();
    }
}
