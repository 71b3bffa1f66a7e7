/*
 * Uploads one temporary text file through the shared FileUploadUtils instance and checks that the
 * stub server ends up with a file of that name. The server is started once for the class and
 * stopped after. The test wraps the file in an AppendixBean, registers a listener, starts the
 * upload, and idles until the listener has reported an outcome.
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.net.Uri;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * core J7: uploading an attachment to the storage (OnlineCourseTest downloads one through the knowledge zone).
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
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
    public void anAttachmentIsUploadedToTheStorageAndBecomesAFileOfTheUser() throws Exception {
        AppRunner.signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File local = File.createTempFile("plan", ".txt");
        Files.write(local.toPath(), "季度计划".getBytes(StandardCharsets.UTF_8));
        AppendixBean item = new AppendixBean();
        item.setId(7L);
        item.setName("计划.txt");
        item.setUri(Uri.fromFile(local));
        // The size is the byte count as a string: "季度计划" is four characters of three UTF-8 bytes
        // each, so "12".
        item.setSize(String.valueOf(local.length()));
        item.setMime_type("text/plain");
        // One-element array so the anonymous listener can hand the outcome back: the bean id on
        // success, its negative on failure, and 0 while pending, so expecting 7 rules out both
        // failure and a wait that never ends.
        long[] done = {0};
        UploadAppendixTask.UploadStatusChangeLisenler listener = new UploadAppendixTask.UploadStatusChangeLisenler() {
            @Override
            public void onProgresseUpdated(long id, long currentSize, long totalSize) {
            }

            @Override
            public void onUploadFailed(long id) {
                done[0] = -id;
            }

            @Override
            public void onUploadSuccessed(long id) {
                done[0] = id;
            }
        };
        // The listener is registered on the shared instance and removed in finally even when the
        // wait fails.
        FileUploadUtils.Companion.getSIntance().addFileUploadListener(listener);
        try {
            FileUploadUtils.Companion.getSIntance().uploadFile(activity, item);
            AppRunner.idleUntil(() -> done[0] != 0);
        } finally {
            FileUploadUtils.Companion.getSIntance().removeFileUploadListener(listener);
        }

        assertEquals(7L, done[0]);
        // Either origin_filename or name may carry the original file name.
        assertNotNull(sServer.table("files").first(f -> "计划.txt".equals(ApiServer.getString(f, "origin_filename"))
                || "计划.txt".equals(ApiServer.getString(f, "name"))));
    }
}
