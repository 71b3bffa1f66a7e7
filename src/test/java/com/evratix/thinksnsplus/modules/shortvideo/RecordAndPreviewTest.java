package com.evratix.thinksnsplus.modules.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.preview.PreviewActivity;
import com.evratix.thinksnsplus.modules.shortvideo.record.RecordActivity;
import com.zycx.shortvideo.view.VideoPreviewView;
import com.zycx.shortvideo.media.VideoInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * J3: recording a video (with the device's camera) for the caller; J4: previewing recorded videos.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAndPreviewTest {
    private static ApiServer sServer;
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void theRecordingGoesBackToTheCaller() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        Bundle extras = new Bundle();
        extras.putInt("bundle_request_code", 1108);
        extras.putBoolean("is_reload", true);
        Activity recorder = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtras(extras)).setup().visible().get();

        recorder.findViewById(R.id.btn_take).performClick();
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File video = mFolder.newFile("recorded.mp4");
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppRunner.idleUntil(recorder::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        VideoInfo videoInfo = shadowOf(recorder).getResultIntent().getParcelableExtra("bundle_video_info");
        assertEquals(video.getAbsolutePath(), videoInfo.getPath());
    }

    @Test
    public void thePreviewPlaysTheVideosAndBackCloses() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(mFolder.newFile("a.mp4").getAbsolutePath(),
                mFolder.newFile("b.mp4").getAbsolutePath()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewActivity.startWithPaths(host, paths);
        Activity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        AppRunner.idleUntil(() -> true);

        VideoPreviewView player = preview.findViewById(R.id.videoView);
        assertEquals(paths.get(0), shadowOf(player).getVideoPath());
        assertEquals(preview.getString(R.string.video_preview_title), ((TextView) preview.findViewById(R.id.tv_toolbar_center)).getText().toString());

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
