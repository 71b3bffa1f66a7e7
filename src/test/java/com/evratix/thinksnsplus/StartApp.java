/*
 * Starts the app on its launcher screen against the local API server and checks that the home
 * screen shows the title of the first training from the server's home block. It prints the visible
 * texts, then draws the window to a PNG, which needs the native graphics mode set on the class.
 * The server is started once for the class, before any test, and stopped after all of them.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.HomeRecommendBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The README's start command: the app on its launcher screen with the server stand-in's data, its texts printed and
 * its picture written to target/start-home.png. Also the test that the home screen shows the server's home block.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ApiServer sServer;

    /**
     * Must run before the app is created, because the app reads the base URL when it starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void homeScreenShowsTheHomeBlockFromTheServer() throws Exception {
        // Signing in comes first, so the launcher screen opens as a signed-in user.
        AppRunner.signIn();
        Activity home = AppRunner.launch();
        // Reads the home block through the app's own component, so the expected title is whatever
        // the server returned, not a fixed string.
        HomeRecommendBean recommend = AppApplication.AppComponentHolder.getAppComponent().getHomeRecommend().toBlocking().first();
        String firstTraining = recommend.getTrains().get(0).getTitle();
        // Idles until the title appears, or until the runner's time limit; the assert below then
        // reports a miss.
        AppRunner.idleUntil(() -> AppRunner.visibleTexts(home.getWindow().getDecorView()).contains(firstTraining));

        List<String> texts = AppRunner.visibleTexts(home.getWindow().getDecorView());
        System.out.println("== " + home.getClass().getName() + " shows:");
        texts.forEach(text -> System.out.println("  " + text));
        File picture = AppRunner.screenshot(home, "start-home.png");
        System.out.println("== picture: " + picture.getAbsolutePath());
        assertTrue("the home screen shows " + firstTraining, texts.contains(firstTraining));
    }
}
