/*
 * Checks the video preview screen in Robolectric. Two empty files from a temporary folder are
 * passed to PreviewActivity.startWithPaths from a bare host activity, and the preview is built
 * from the started intent. The test then expects the player to hold the first path, the toolbar
 * title to be the preview string, and back to finish the screen. A stub server is started once for
 * the class and stopped after it.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.preview.PreviewActivity;
import com.zycx.shortvideo.view.VideoPreviewView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * J4: previewing recorded videos.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAndPreviewTest {
    private static ApiServer sServer;
    /**
     * The folder is created fresh for each test and removed after it.
     */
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
    public void thePreviewPlaysTheVideosAndBackCloses() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(mFolder.newFile("a.mp4").getAbsolutePath(),
                mFolder.newFile("b.mp4").getAbsolutePath()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewActivity.startWithPaths(host, paths);
        // The preview is built from the intent that startWithPaths made the host start.
        Activity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Called with a condition that holds from the start, before the player is read.
        AppRunner.idleUntil(() -> true);

        VideoPreviewView player = preview.findViewById(R.id.videoView);
        // The player is expected to hold the first path, a.mp4.
        assertEquals(paths.get(0), shadowOf(player).getVideoPath());
        assertEquals(preview.getString(R.string.video_preview_title), ((TextView) preview.findViewById(R.id.tv_toolbar_center)).getText().toString());

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
