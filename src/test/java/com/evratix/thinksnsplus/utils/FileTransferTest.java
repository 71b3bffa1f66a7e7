package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.evratix.thinksnsplus.modules.appendix.task.UploadAppendixTask;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * core J7: downloading an attachment into the app's download folder, and uploading one to the storage.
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
    public void anAttachmentIsDownloadedIntoTheDownloadFolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent service = new Intent(activity, FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        byte[] content = "培训资料".getBytes(StandardCharsets.UTF_8);
        JsonObject file = new JsonObject();
        file.addProperty("user_id", 1);
        file.addProperty("name", "资料.txt");
        file.addProperty("mime_type", "text/plain");
        CoreRoutes.storeFile(sServer, file, content);
        ImageBean attachment = new ImageBean();
        attachment.setUrl(file.get("url").getAsString().replace(ApiServer.BASE_URL, sServer.getBaseUrl()));
        attachment.setSize(content.length);
        attachment.setMime("text/plain");
        BaseDownloadTask[] completed = new BaseDownloadTask[1];
        TSFileDownloadListener listener = new TSFileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                completed[0] = task;
            }
        };
        FileDownloadUtils.Companion.getSIntance().addFileDownloadListener(listener);
        try {
            FileDownloadUtils.Companion.getSIntance().downloadFile(activity, attachment, "资料.txt");
            // FileDownloader posts its callbacks to the main thread 10 ms ahead, so the clock has to move
            AppRunner.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                return completed[0] != null;
            });
        } finally {
            FileDownloadUtils.Companion.getSIntance().removeFileDownlaodListener(listener);
        }

        assertNotNull("the download completed", completed[0]);
        assertTrue(FileDownloadUtils.Companion.getSIntance().checkFileIsDownloaded(activity, "资料.txt"));
        File local = FileDownloadUtils.Companion.getSIntance().getLocalFile(activity, "资料.txt");
        assertEquals(FileDownloadUtils.Companion.getDowloadFilePath(activity), local.getParent());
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
        item.setSize(String.valueOf(local.length()));
        item.setMime_type("text/plain");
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
        FileUploadUtils.Companion.getSIntance().addFileUploadListener(listener);
        try {
            FileUploadUtils.Companion.getSIntance().uploadFile(activity, item);
            AppRunner.idleUntil(() -> done[0] != 0);
        } finally {
            FileUploadUtils.Companion.getSIntance().removeFileUploadListener(listener);
        }

        assertEquals(7L, done[0]);
        assertNotNull(sServer.table("files").first(f -> "计划.txt".equals(ApiServer.getString(f, "origin_filename"))
                || "计划.txt".equals(ApiServer.getString(f, "name"))));
    }
}
