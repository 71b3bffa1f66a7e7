/*
 * Robolectric tests of the video picker, run against a stub API server that is started once for
 * the whole class. Before each test, a fake media store is installed and given two videos. Two
 * tests launch the picker from the intent a bare host activity recorded, wait for two list rows
 * and tap one. One test checks that the tapped video's path comes back in the picker's result
 * intent, and the other checks that it arrives through an EventBus subscriber. The third test
 * empties the store and expects the empty tip.
 */
package com.evratix.thinksnsplus.modules.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.zycx.shortvideo.media.VideoInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;

/**
 * J2: picking one of the device's videos, for the rich-text editor (a result) or for a page that is not a feed (an
 * event).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {
    private static ApiServer sServer;
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();
    /**
     * The second video added, "new.mp4"; the first test expects it at row 0 and the older file at
     * row 1.
     */
    private File mVideo;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void videos() throws Exception {
        FakeMediaStore.install();
        // The empty-list test clears FakeMediaStore.VIDEOS after this setup has run, so these two
        // additions are undone there.
        FakeMediaStore.addVideo(mFolder.getRoot(), "old.mp4");
        mVideo = FakeMediaStore.addVideo(mFolder.getRoot(), "new.mp4");
    }

    /**
     * Builds the picker from the given intent and makes it visible, then idles until the list has
     * laid out exactly two child rows, one per video added in videos().
     */
    private static Activity openFrom(Intent intent) {
        Activity picker = Robolectric.buildActivity(VideoSelectActivity.class, intent).setup().visible().get();
        AppRunner.idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.rv_video_list)).getChildCount() == 2);
        return picker;
    }

    @Test
    public void theEditorGetsThePickedVideoAsItsResult() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the launch instead of performing it, so the intent is read back from
        // the host's shadow and the picker is built from it.
        VideoSelectActivity.startForRequestCode(editor, 1108);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity picker = openFrom(intent);
        RecyclerView list = picker.findViewById(R.id.rv_video_list);
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("01:05"));

        list.getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result extra under "bundle_video_info" must be the row-0 video, so the expected path
        // is the newer file's.
        VideoInfo videoInfo = shadowOf(picker).getResultIntent().getParcelableExtra("bundle_video_info");
        assertEquals(mVideo.getAbsolutePath(), videoInfo.getPath());
    }

    @Test
    public void aPageThatIsNotAFeedGetsTheVideoThroughTheEvent() {
        VideoReceiver receiver = new VideoReceiver();
        // Registered before the picker exists, and unregistered in finally so a failed assertion
        // never leaves the receiver on the default bus for later tests.
        EventBus.getDefault().register(receiver);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            VideoSelectActivity.startForResultWithClassName(host, true, true, "TSEditorFragemnt");
            Activity picker = openFrom(shadowOf(host).getNextStartedActivityForResult().intent);

            ((RecyclerView) picker.findViewById(R.id.rv_video_list)).getChildAt(1).performClick();
            // The event can arrive after the click returns, so the test idles until the subscriber
            // has stored a value.
            AppRunner.idleUntil(() -> receiver.mVideoInfo != null);

            assertEquals(new File(mFolder.getRoot(), "old.mp4").getAbsolutePath(), receiver.mVideoInfo.getPath());
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void withoutVideosTheEmptyTipShows() {
        FakeMediaStore.VIDEOS.clear();
        // Built without an intent and without openFrom, which would wait for two rows that never
        // appear.
        Activity picker = Robolectric.buildActivity(VideoSelectActivity.class).setup().visible().get();
        AppRunner.idleUntil(() -> picker.findViewById(R.id.tv_video_empty).getVisibility() == View.VISIBLE);

        assertTrue(AppRunner.visibleTexts(picker.getWindow().getDecorView()).contains(picker.getString(R.string.video_select_empty)));
    }

    /**
     * Public static so the default EventBus can invoke it; the subscriber tag must match the one
     * the picker posts with.
     */
    public static class VideoReceiver {
        VideoInfo mVideoInfo;

        @Subscriber(tag = "event_selected_video_resault")
        public void onVideo(VideoInfo videoInfo) {
            mVideoInfo = videoInfo;
        }
    }
}
