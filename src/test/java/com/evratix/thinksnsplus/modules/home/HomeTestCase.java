/*
 * Base class for the Robolectric tests that follow. It starts one ApiServer per test class and
 * publishes its base URL as a system property, then signs the demo user in before each test. Tests
 * drive the UI on the simulated main looper and poll with waitUntil, which idles that looper
 * between checks so that work posted back from request threads gets handled. await builds on
 * waitUntil to turn an Observable into its value or a failed test. The server field is static, so
 * table changes a test makes stay for the later tests of the same class unless that test removes
 * them.
 */
package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.base.AppApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * The app as it starts, pointed at a fresh API stand-in for each test class and signed in as the demo user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public abstract class HomeTestCase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer(0);
        server.start();
        // Set only after start so that the published URL is the running server's, and before any
        // @Before sign-in runs.
        System.setProperty(AppApplication.PROPERTY_API_BASE_URL, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Going through await means a failed login fails the test at this point, with its error
        // attached as the cause.
        await(AppApplication.getInstance().getAuthRepository().loginV2("demo", "123456"));
    }

    /**
     * Runs main-thread work until the condition holds (requests run on their own threads meanwhile).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked after each idle and before any sleep, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws an AssertionError, which is what ends the loop on timeout.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Whether the activity shows a text view with this text (such as a snackbar message).
     */
    public static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first walk over the view tree that stops at the first match; a view that is not a
        // container and does not match yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> T await(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error share one slot, so a later emission overwrites an earlier one
        // and the first non-null arrival ends the wait.
        observable.subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        // An error lands in the slot as a Throwable and is rethrown as an AssertionError, so the
        // test fails with the original cause.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
