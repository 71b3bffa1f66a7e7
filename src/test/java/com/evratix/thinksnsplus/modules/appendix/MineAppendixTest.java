/*
 * Stores two files on the stub server, one for the signed-in user and one for another user id. It
 * then opens the "my files" screen and checks that only the first is listed. storeFile writes the
 * metadata and content together through CoreRoutes so that the screen's list call finds them.
 */
package com.evratix.thinksnsplus.modules.appendix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * J17/J18: "my files" opens on the uploaded tab and lists the signed-in user's files only.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAppendixTest {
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
     * The size is given as a string, and the content bytes are the UTF-8 name, not a real PDF.
     */
    private static void storeFile(long userId, String name) {
        JsonObject file = new JsonObject();
        file.addProperty("user_id", userId);
        file.addProperty("name", name);
        file.addProperty("mime_type", "application/pdf");
        file.addProperty("size", "2048");
        CoreRoutes.storeFile(sServer, file, name.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void uploadedTabListsMyFiles() {
        // Signing in supplies the user id the first file is stored under.
        long me = AppRunner.signIn().getUser_id();
        storeFile(me, "年度报告.pdf");
        // Any id other than the signed-in one serves; one higher is simply a different user.
        storeFile(me + 1, "别人的文件.pdf");

        MIneAppendixActivity activity = ScreenRunner.start(MIneAppendixActivity.class, null);
        // The list loads asynchronously, so the test waits for the own file before checking that
        // the other is absent.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "年度报告.pdf"));
        assertTrue(ScreenRunner.shows(activity, "年度报告.pdf"));
        assertFalse(ScreenRunner.shows(activity, "别人的文件.pdf"));
    }
}
