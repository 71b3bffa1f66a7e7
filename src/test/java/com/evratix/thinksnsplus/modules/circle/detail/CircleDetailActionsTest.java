/*
 * Exercises the actions of the circle detail screen: joining paid and free circles, the owner's
 * menu, sharing, the send button, a video upload, new-applicant notices, reloading by pulling
 * down, and the feed rows' buttons and sheets. All tests share one ApiServer started for the
 * class. Most tests therefore make their own circle with newCircle, and they restore any shared
 * row they change in a finally block. Screens opened through open are recorded so closeScreens can
 * tear them down after each test. A typical step taps a view, runs the main looper with
 * ScreenRunner.idleUntil until a text, a visibility or a server row changes, then asserts on
 * server tables, views or the next started intent.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.stubserver.CoreRoutes;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.circle.create.announcement.CircleAnnouncementActivity;
import com.evratix.thinksnsplus.modules.circle.detail.dynamic.CircleDynamicFragment;
import com.evratix.thinksnsplus.modules.circle.detail.dynamic.qa.CircleQAActivity;
import com.evratix.thinksnsplus.modules.circle.detail.joined.review.CircleReviewUserActivity;
import com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage.KZCategoryManageActivity;
import com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage.KZCategoryManageListFragment;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicFragment;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.shortvideo.FakeMediaStore;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.evratix.thinksnsplus.modules.vote.create.CreateVoteActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.widget.coordinatorlayout.CircleDetailBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * C1a-C1j: what the user does on the circle detail screen, each against circles of the server stand-in; every screen
 * opened here is destroyed afterwards so its EventBus subscriptions do not outlive the test. C1h (a file uploaded into a
 * knowledge-zone category) runs in OnlineCourseTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActionsTest {
    /**
     * Rows written by one test stay for later tests in the class; only the finally blocks below
     * undo changes.
     */
    private static ApiServer sServer;
    /**
     * Controllers in the order their screens were opened. Screens that are only captured as
     * intents are never created and are not listed here.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();
    /**
     * Holds the video file of the upload test; the JUnit rule deletes it after each test.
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

    @After
    public void closeScreens() {
        // Tears down from the last opened screen back to the first, so each screen goes before the
        // one that launched it, passing through pause and stop before destroy.
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            mScreens.get(i).pause().stop().destroy();
        }
        // A condition that is already true just advances the main looper one step, running work
        // posted during teardown.
        ScreenRunner.idleUntil(() -> true);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Recorded before setup so this screen is torn down with the others.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        mScreens.add(controller);
        return controller.setup().visible().get();
    }

    private CircleDetailActivity openCircle(long id) {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        extras.putLong(CircleDetailFragment.ARG_CIRCLE_ID, id);
        CircleDetailActivity activity = open(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtras(extras));
        // The name is read from the server row, so its appearance on screen means the circle's
        // details have loaded.
        String name = ApiServer.getString(sServer.table("topics").require(id), "name");
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, name));
        return activity;
    }

    /**
     * A new passed circle like circle 1, with the creator as its member in the creator role; expense is the price of
     * joining.
     */
    private static long newCircle(String name, long creator, long expense) {
        // Copying circle 1 gives the new topic every field a passed circle has. Dropping id lets
        // insert assign a fresh one, which the returned row carries.
        JsonObject topic = sServer.table("topics").require(1).deepCopy();
        topic.remove("id");
        topic.addProperty("name", name);
        topic.addProperty("creator_user_id", creator);
        topic.addProperty("expense", expense);
        long id = sServer.table("topics").insert(topic).get("id").getAsLong();
        JsonObject member = new JsonObject();
        member.addProperty("topic_id", id);
        member.addProperty("user_id", creator);
        // Stored as the creator's membership, with the role creator.
        member.addProperty("role", "creator");
        sServer.table("topic_members").insert(member);
        return id;
    }

    private static JsonObject member(long circleId, long userId) {
        // Matches both ids, reading a missing field as 0; tests expect null when user 1 is not a
        // member.
        return sServer.table("topic_members").first(m -> ApiServer.getLong(m, "topic_id", 0) == circleId
                && ApiServer.getLong(m, "user_id", 0) == userId);
    }

    private static Intent tapMenu(CircleDetailActivity activity, int item) {
        // Opens the more menu, taps the item by its string and idles once. The result is the
        // intent the item started, taken off the shadow's queue, or null if it started none.
        activity.getContanierFragment().mIvMore.performClick();
        ScreenRunner.tapInPopup(activity.getString(item));
        ScreenRunner.idleUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Taps the nearest clickable view around the first shown text view with this text.
     */
    private static void tapText(View root, String text) {
        View target = shownText(root, text);
        // Climbs from the text up to its first clickable ancestor, for example a row that handles
        // the tap for its label.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View shownText(View view, String text) {
        // The view itself is checked before its children, depth first, so the first match in child
        // order wins; isShown also requires every ancestor to be visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> popupTexts() {
        return AppRunner.visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    private static <T extends View> T inWindow(Activity activity, Class<T> kind) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Scans from the last child, so the view added to the decor most recently, such as a
        // popup, is found first; returns null when none matches.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (kind.isInstance(decor.getChildAt(i))) {
                return kind.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    private static <T extends Fragment> T tab(CircleDetailActivity activity, Class<T> kind) {
        // Only direct child fragments of the detail fragment are searched.
        for (Fragment fragment : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    private static void waitForThrottle() {
        // Uses wall-clock time, not the looper's clock: idling goes on until more than 1100 ms
        // have really passed. It is used between two taps on the same button.
        long end = System.currentTimeMillis() + 1100;
        ScreenRunner.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aPaidCircleAsksForMoreGoldThenChargesTheJoin() {
        // Price 2000 and creator user 2, so the signed-in user 1 starts as an outsider.
        long id = newCircle("付费学习圈", 2, 2000);
        CircleDetailActivity activity = openCircle(id);
        TextView follow = activity.findViewById(R.id.tv_follow);
        String goldName = SystemRepository.getGoldName(activity);

        // Follow asks for confirmation first. With too little balance the answer is a popup naming
        // the gold, and no member row is written.
        follow.performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.determine));
        String notEnough = activity.getString(R.string.gold_not_enough_format, goldName);
        ScreenRunner.idleUntil(() -> popupTexts().contains(notEnough));
        assertTrue(popupTexts().contains(notEnough));
        assertNull(member(id, 1));

        JsonObject currency = sServer.table(CoreRoutes.USERS).require(1).getAsJsonObject("currency");
        // Raises user 1's balance in the server row to 5000; once the join charges 2000, the
        // expected balance is 5000 - 2000 = 3000.
        currency.addProperty("sum", 5000);
        waitForThrottle();
        follow.performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.determine));
        // The button's text switching to the joined label marks the end of the join.
        ScreenRunner.idleUntil(() -> activity.getString(R.string.joined_circle).contentEquals(follow.getText()));
        assertNotNull(member(id, 1));
        assertEquals(3000, currency.get("sum").getAsLong());
    }

    @Test
    public void aFreeCircleIsJoinedAndLeftFromTheMenu() {
        long id = newCircle("自由交流圈", 2, 0);
        CircleDetailActivity activity = openCircle(id);
        TextView follow = activity.findViewById(R.id.tv_follow);
        View sendPost = activity.findViewById(R.id.btn_send_post);
        // The send button stays hidden while the user is not a member.
        assertEquals(View.GONE, sendPost.getVisibility());

        // A free circle is joined without confirmation; the send button appearing marks the end of
        // the join.
        follow.performClick();
        ScreenRunner.idleUntil(() -> sendPost.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.joined_circle), follow.getText().toString());
        assertNotNull(member(id, 1));

        tapMenu(activity, R.string.exit_circle);
        // Leaving must delete the member row and hide the send button again.
        ScreenRunner.idleUntil(() -> member(id, 1) == null && sendPost.getVisibility() == View.GONE);
        assertNull(member(id, 1));
        assertEquals(activity.getString(R.string.add_circle_join), follow.getText().toString());
    }

    @Test
    public void theOwnersMenuOpensItsScreensPublishesANoticeAndDeletes() {
        // Creator user 1 makes the signed-in user the owner, whose menu the steps below use.
        long id = newCircle("我的读书圈", 1, 0);
        CircleDetailActivity activity = openCircle(id);

        Intent edit = tapMenu(activity, R.string.edit);
        assertEquals(EditCircleActivity.class.getName(), edit.getComponent().getClassName());
        EditCircleActivity editor = open(EditCircleActivity.class, edit);
        EditText name = editor.findViewById(R.id.et_circle_name);
        assertEquals("我的读书圈", name.getText().toString());
        name.setText("我的读书会");
        editor.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(editor::isFinishing);
        // Robolectric does not deliver the editor's result by itself. It is handed back to the
        // detail screen, which must then show the new name.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "我的读书会"));
        assertTrue(ScreenRunner.shows(activity, "我的读书会"));
        assertEquals("我的读书会", ApiServer.getString(sServer.table("topics").require(id), "name"));
        Intent manage = tapMenu(activity, R.string.kownledge_zone_cate_manage);
        assertEquals(KZCategoryManageActivity.class.getName(), manage.getComponent().getClassName());
        // The manage screen gets the circle's id under the category manage key.
        assertEquals(id, manage.getLongExtra(KZCategoryManageListFragment.CATEGORY_ID_KEY, 0));

        Intent notice = tapMenu(activity, R.string.pub_announcement);
        assertEquals(id, notice.getLongExtra("bundle_circle_id", 0));
        // The copied circle carries circle 1's notice, so that is what the notice screen receives.
        assertEquals("欢迎加入新员工交流圈", notice.getStringExtra("bundle_circle_announce"));
        CircleAnnouncementActivity announcement = open(CircleAnnouncementActivity.class, notice);
        ((EditText) announcement.findViewById(R.id.et_announcement)).setText("本周读《三体》");
        // Publishing must update the detail screen's notice text without the detail screen being
        // reopened.
        announcement.findViewById(R.id.tv_toolbar_right).performClick();
        TextView shown = activity.findViewById(R.id.tv_announcement);
        ScreenRunner.idleUntil(() -> "本周读《三体》".contentEquals(shown.getText()));
        assertEquals("本周读《三体》", shown.getText().toString());

        activity.getContanierFragment().mIvMore.performClick();
        // The first tap picks the menu's delete item and the second confirms in a sheet with the
        // same label. The screen finishes at once, while the server row goes later.
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        assertTrue(activity.isFinishing());
        ScreenRunner.idleUntil(() -> sServer.table("topics").find(id) == null);
        assertNull(sServer.table("topics").find(id));
    }

    @Test
    public void savingTheEditFormUntouchedKeepsAManagersOnlyJoinPermission() {
        long id = newCircle("管理员邀请圈", 1, 0);
        // Set on the row before the screen loads, so the edit form starts from "managers".
        sServer.table("topics").require(id).addProperty("join_permission", "managers");
        CircleDetailActivity activity = openCircle(id);

        EditCircleActivity editor = open(EditCircleActivity.class, tapMenu(activity, R.string.edit));
        // Saved without touching any field.
        editor.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(editor::isFinishing);
        assertEquals("managers", ApiServer.getString(sServer.table("topics").require(id), "join_permission"));
    }

    @Test
    public void anOutsiderSharesTheCircle() {
        // Circle 2 is opened without any membership set up by this test.
        CircleDetailActivity activity = openCircle(2);
        activity.findViewById(R.id.iv_share).performClick();
        // The dialog's item at index 2 is expected to start a system chooser. The chooser's text
        // must begin with the circle's name and contain "groups" and the id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("技术分享圈") && text.contains("groups") && text.contains("2"));
    }

    @Test
    public void theSendButtonOpensEachKindOfPost() {
        CircleDetailActivity activity = openCircle(1);
        View sendPost = activity.findViewById(R.id.btn_send_post);
        ScreenRunner.idleUntil(() -> sendPost.getVisibility() == View.VISIBLE);
        // Each pair is a menu label and the screen it must open; every tap consumes one started
        // intent.
        Object[][] kinds = {{R.string.rank_dynamic, SendDynamicActivity.class}, {R.string.question, CreateQAActivity.class},
                {R.string.activity, CreateActivitiesActivity.class}, {R.string.vote, CreateVoteActivity.class}};
        for (Object[] kind : kinds) {
            sendPost.performClick();
            ScreenRunner.tapInPopup(activity.getString((Integer) kind[0]));
            assertEquals(((Class<?>) kind[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // A long press skips the menu and opens a dynamic of type 1 bound to circle 1.
        sendPost.performLongClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(1, ((SendDynamicDataBean) text.getParcelableExtra(SendDynamicFragment.BUNDLE_SEND_DYNAMIC_DATA)).getDynamicType());
        assertEquals("新员工交流圈", ((com.evratix.thinksnsplus.data.beans.CircleListBean)
                text.getParcelableExtra(SendDynamicFragment.BUNDLE_CIRCLE)).getName());
    }

    @Test
    public void aVideoPickedFromTheSendButtonIsPublishedWithTheFeed() throws Exception {
        FakeMediaStore.install();
        // The media store gets one video in the temporary folder, which the picker must list as
        // its only entry.
        FakeMediaStore.addVideo(mFolder.getRoot(), "ride.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // External storage reports 1 << 20 = 1048576 blocks in total, free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        // An older feed without a video, used at the end to check a row that shows no player.
        postFeed(1, "骑行路线已更新");
        CircleDetailActivity activity = openCircle(1);
        View sendPost = activity.findViewById(R.id.btn_send_post);
        ScreenRunner.idleUntil(() -> sendPost.getVisibility() == View.VISIBLE);
        sendPost.performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.send_vidoe));
        ScreenRunner.idleUntil(() -> true);
        Activity picker = open(VideoSelectActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView videos = picker.findViewById(R.id.rv_video_list);
        ScreenRunner.idleUntil(() -> videos.getChildCount() == 1);

        videos.getChildAt(0).performClick();
        SendDynamicActivity send = open(SendDynamicActivity.class, shadowOf(picker).getNextStartedActivity());
        assertEquals(View.VISIBLE, send.findViewById(R.id.iv_video_cover).getVisibility());
        // New feeds are appended, so the uploaded one sits at index before.
        int before = sServer.table("feeds").size();
        send.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(send::isFinishing);

        assertEquals(before + 1, sServer.table("feeds").size());
        JsonObject feed = sServer.table("feeds").all().get(before);
        assertEquals(1, feed.getAsJsonArray("topics").get(0).getAsLong());
        // The feed's video id resolves to the uploaded file, which keeps its original name.
        JsonObject file = sServer.table("files").require(feed.getAsJsonObject("video").get("video_id").getAsLong());
        assertEquals("ride.mp4", ApiServer.getString(file, "name"));

        // Back in the open circle, with no pull, the new feed is the first row and shows the player, which plays the
        // uploaded file when tapped; a feed without a video shows no player.
        RecyclerView list = tab(activity, CircleDynamicFragment.class).requireView().findViewById(R.id.rv_list);
        ScreenRunner.idleUntil(() -> true);
        View row = null;
        // Rows are tried from position 0 until one has a comment button, which skips rows above
        // the feeds; the first feed row is the newest one.
        for (int i = 0; row == null; i++) {
            View child = ScreenRunner.row(list, i);
            row = child.findViewById(R.id.ll_comment) != null ? child : null;
        }
        ViewGroup player = row.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, feedRow(activity, "骑行路线已更新").findViewById(R.id.videoplayer).getVisibility());
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the player's centre make a tap.
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        player.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        ScreenRunner.idleUntil(() -> true);
        android.widget.VideoView video = null;
        // Keeps the last VideoView among the player's children.
        for (int i = 0; i < player.getChildCount(); i++) {
            video = player.getChildAt(i) instanceof android.widget.VideoView ? (android.widget.VideoView) player.getChildAt(i) : video;
        }
        // Stored file URLs use ApiServer.BASE_URL; the player must point at the same path on this
        // running server.
        assertEquals(ApiServer.getString(file, "url").replace(ApiServer.BASE_URL, sServer.getBaseUrl()), shadowOf(video).getVideoURIString());
    }

    @Test
    public void logoQuestionCountAndNewApplicantsOpenTheirViews() {
        long id = newCircle("新人互助圈", 1, 0);
        JsonObject log = new JsonObject();
        log.addProperty("topic_id", id);
        log.addProperty("user_id", 3);
        log.addProperty("status", "waiting");
        // A waiting application by user 3 makes the new-join bar show when the circle opens.
        sServer.table("topic_apply_logs").insert(log);
        CircleDetailActivity activity = openCircle(id);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_circle_detail_new_join_container).getVisibility());
        activity.findViewById(R.id.tv_circle_new_join_tip).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleReviewUserActivity.class.getName(), review.getComponent().getClassName());

        activity.findViewById(R.id.ll_circle_qa_count).performClick();
        assertEquals(CircleQAActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.iv_circle_head).performClick();
        ScreenRunner.idleUntil(() -> inWindow(activity, ImageViewerPopupView.class) != null);
        assertNotNull(inWindow(activity, ImageViewerPopupView.class));

        // The log is passed on the server, yet the bar must stay until an event names this circle.
        log.addProperty("status", "passed");
        HashMap<String, Integer> counts = new HashMap<>();
        // An event for another circle id (id + 1) must leave the bar as it is.
        counts.put("circleId", (int) id + 1);
        counts.put("logCount", 0);
        // Only the event with this circle's id and a logCount of 0 hides the bar.
        EventBus.getDefault().post(counts, "event_update_apply_count");
        ScreenRunner.idleUntil(() -> true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_circle_detail_new_join_container).getVisibility());
        counts.put("circleId", (int) id);
        EventBus.getDefault().post(counts, "event_update_apply_count");
        ScreenRunner.idleUntil(() -> true);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_circle_detail_new_join_container).getVisibility());
    }

    private static JsonObject postFeed(long circleId, String content) {
        // A feed by user 2 with zero counts, no images and circleId as its only topic. Callers
        // change the returned row (images, video, user_id) before opening the circle, and the
        // screen is expected to show those changes.
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 2);
        feed.addProperty("feed_content", content);
        feed.addProperty("feed_digg_count", 0);
        feed.addProperty("feed_comment_count", 0);
        feed.add("images", new JsonArray());
        JsonArray topics = new JsonArray();
        topics.add(circleId);
        feed.add("topics", topics);
        return sServer.table("feeds").insert(feed);
    }

    @Test
    public void removingAKnowledgeCategoryThenPullingReloadsTheZone() {
        AppRunner.signIn();
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The circle is reached from the mine tab by tapping its name, rather than opened by id.
        home.getContanierFragment().selectTab(HomeFragment.TAB_MINE);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(home, "新员工交流圈"));
        tapText(home.getWindow().getDecorView(), "新员工交流圈");
        CircleDetailActivity circle = open(CircleDetailActivity.class, shadowOf(home).getNextStartedActivity());
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(circle, "新员工交流圈"));
        ((androidx.viewpager.widget.ViewPager) circle.findViewById(R.id.vp_fragment)).setCurrentItem(1, false);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(circle, "制度文件") && ScreenRunner.shows(circle, "员工手册.txt"));

        JsonObject category = sServer.table("topic_knowledge_categories").first(c -> "制度文件".equals(ApiServer.getString(c, "name")));
        JsonObject handbook = sServer.table("topic_files").first(f -> "员工手册.txt".equals(ApiServer.getString(f, "origin_filename")));
        // A copy of the handbook under a new name. It is inserted only after the category is
        // removed, so only a reload can show it.
        JsonObject added = ApiServer.copy(handbook);
        added.remove("id");
        added.addProperty("origin_filename", "考勤制度.pdf");
        try {
            KZCategoryManageActivity manage = open(KZCategoryManageActivity.class, tapMenu(circle, R.string.kownledge_zone_cate_manage));
            ScreenRunner.idleUntil(() -> ScreenRunner.shows(manage, "制度文件"));
            RecyclerView categories = manage.getContanierFragment().requireView().findViewById(R.id.rv_list);
            // Deletes the category in row 0 and confirms; the server row must then be gone.
            ScreenRunner.row(categories, 0).findViewById(R.id.bt_delete).performClick();
            ScreenRunner.tapInPopup(manage.getString(R.string.delete));
            ScreenRunner.idleUntil(() -> sServer.table("topic_knowledge_categories").find(ApiServer.getLong(category, "id", 0)) == null);
            manage.onBackPressed();
            sServer.table("topic_files").insert(added);

            CircleDetailFragment screen = circle.getContanierFragment();
            CoordinatorLayout parent = (CoordinatorLayout) screen.mAppBarLayout.getParent();
            CircleDetailBehavior behavior = (CircleDetailBehavior) ((CoordinatorLayout.LayoutParams) screen.mAppBarLayout.getLayoutParams()).getBehavior();
            // An unconsumed vertical scroll of -2000 on the app bar, followed by the stop, acts as
            // a pull-down on the detail screen.
            behavior.onNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, 0, 0, 0, -2000, ViewCompat.TYPE_TOUCH, new int[2]);
            behavior.onStopNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, ViewCompat.TYPE_TOUCH);
            ScreenRunner.idleUntil(() -> ScreenRunner.shows(circle, "考勤制度.pdf"));
            assertTrue(!ScreenRunner.shows(circle, "制度文件"));
        } finally {
            // Undoes the shared rows: drops the added file, restores the category and points the
            // handbook back at its id.
            sServer.table("topic_files").remove(ApiServer.getLong(added, "id", 0));
            sServer.table("topic_knowledge_categories").insert(category);
            handbook.add("category_id", category.get("id"));
        }
    }

    @Test
    public void pullingDownReloadsTheCircleAndItsDiscussion() {
        long id = newCircle("周末骑行圈", 1, 0);
        CircleDetailActivity activity = openCircle(id);
        // Both changes are made after the screen has loaded, so only a reload can show them.
        sServer.table("topics").require(id).addProperty("name", "周末徒步圈");
        postFeed(id, "周六早上八点集合");

        CircleDetailFragment screen = activity.getContanierFragment();
        CoordinatorLayout parent = (CoordinatorLayout) screen.mAppBarLayout.getParent();
        CircleDetailBehavior behavior = (CircleDetailBehavior) ((CoordinatorLayout.LayoutParams) screen.mAppBarLayout.getLayoutParams()).getBehavior();
        behavior.onNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, 0, 0, 0, -2000, ViewCompat.TYPE_TOUCH, new int[2]);
        behavior.onStopNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, ViewCompat.TYPE_TOUCH);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "周末徒步圈") && ScreenRunner.shows(activity, "周六早上八点集合"));
        assertTrue(ScreenRunner.shows(activity, "周末徒步圈"));
        assertTrue(ScreenRunner.shows(activity, "周六早上八点集合"));

        // A later pull is heard too: the discussion's answer ends the circle's refresh.
        SmartRefreshLayout discussion = tab(activity, CircleDynamicFragment.class).requireView().findViewById(R.id.refreshlayout);
        // The second pull starts only once the discussion list's refresh has ended.
        ScreenRunner.idleUntil(() -> discussion.getState() == RefreshState.None);
        postFeed(id, "周日下午改去爬山");
        behavior.onNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, 0, 0, 0, -2000, ViewCompat.TYPE_TOUCH, new int[2]);
        behavior.onStopNestedScroll(parent, screen.mAppBarLayout, screen.mAppBarLayout, ViewCompat.TYPE_TOUCH);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "周日下午改去爬山"));
        assertTrue(ScreenRunner.shows(activity, "周日下午改去爬山"));
    }

    @Test
    public void aFeedRowOpensItsAuthorItsPictureAndTheCommentSheet() {
        long id = newCircle("摄影交流圈", 1, 0);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", "sunset.png");
        JsonObject dimension = new JsonObject();
        dimension.addProperty("width", 800);
        dimension.addProperty("height", 600);
        picture.add("dimension", dimension);
        // The picture, with its 800 x 600 dimension, is added to the stored feed before the circle
        // opens.
        postFeed(id, "今天的晚霞").getAsJsonArray("images").add(picture);
        CircleDetailActivity activity = openCircle(id);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "今天的晚霞"));
        RecyclerView list = tab(activity, CircleDynamicFragment.class).requireView().findViewById(R.id.rv_list);
        View row = null;
        // Same scan as in the video test: the first row with a comment button.
        for (int i = 0; row == null; i++) {
            View child = ScreenRunner.row(list, i);
            row = child.findViewById(R.id.ll_comment) != null ? child : null;
        }

        row.findViewById(R.id.iv_headpic).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // siv_0 is the first picture of the row.
        row.findViewById(R.id.siv_0).performClick();
        ScreenRunner.idleUntil(() -> inWindow(activity, ImageViewerPopupView.class) != null);
        assertNotNull(inWindow(activity, ImageViewerPopupView.class));

        row.findViewById(R.id.ll_comment).performClick();
        ScreenRunner.idleUntil(() -> true);
        boolean sheet = false;
        // The comment sheet counts only if a DynamicCommentFragment is added to the activity's own
        // fragment manager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            sheet |= fragment instanceof DynamicCommentFragment && fragment.isAdded();
        }
        assertTrue(sheet);
    }

    private static View feedRow(CircleDetailActivity activity, String content) {
        RecyclerView list = tab(activity, CircleDynamicFragment.class).requireView().findViewById(R.id.rv_list);
        // Lays rows out one by one from position 0 until a row's visible texts contain the
        // content.
        for (int i = 0; ; i++) {
            View row = ScreenRunner.row(list, i);
            if (AppRunner.visibleTexts(row).contains(content)) {
                return row;
            }
        }
    }

    @Test
    public void aFeedRowsMoreSheetSticksTopDownloadsTheVideoAndDisablesTheAuthor() {
        long id = newCircle("骑行视频圈", 1, 0);
        JsonObject file = new JsonObject();
        file.addProperty("name", "trip.mp4");
        file.addProperty("mime_type", "video/mp4");
        // A 4-byte file is stored and used as the video of the user's own feed.
        long fileId = CoreRoutes.storeFile(sServer, file, new byte[]{0, 0, 0, 24}).get("id").getAsLong();
        JsonObject mine = postFeed(id, "我的骑行视频");
        // Changed to user 1 so this feed is the signed-in user's own.
        mine.addProperty("user_id", 1);
        JsonObject video = new JsonObject();
        video.addProperty("video_id", fileId);
        mine.add("video", video);
        postFeed(id, "爱丽丝的动态");
        // User 1 gets the admin role for this test and loses it again in finally.
        sServer.table("users").find(1).addProperty("role", "admin");
        try {
            CircleDetailActivity activity = openCircle(id);
            ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "我的骑行视频") && ScreenRunner.shows(activity, "爱丽丝的动态"));

            feedRow(activity, "我的骑行视频").findViewById(R.id.iv_more).performClick();
            ScreenRunner.tapInPopup(activity.getString(R.string.download));
            DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(downloads).getRequestCount());
            // The download URL ends with the files route and the stored file's id.
            assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("api/v2/files/" + fileId));

            feedRow(activity, "我的骑行视频").findViewById(R.id.iv_more).performClick();
            ScreenRunner.tapInPopup(activity.getString(R.string.dynamic_list_stick_top));
            Intent stickTop = shadowOf(activity).getNextStartedActivity();
            assertEquals(StickTopActivity.class.getName(), stickTop.getComponent().getClassName());
            // Stick-top is offered on the user's own feed and carries that feed's id.
            assertEquals(ApiServer.getLong(mine, "id", 0), stickTop.getLongExtra(StickTopFragment.BUNDLE_ID, 0));

            feedRow(activity, "爱丽丝的动态").findViewById(R.id.iv_more).performClick();
            ScreenRunner.tapInPopup(activity.getString(R.string.dynamic_list_disable_user));
            // Disabling is done from user 2's feed; that user's row must gain a true "disabled".
            ScreenRunner.idleUntil(() -> sServer.table("users").find(2).has("disabled"));
            assertTrue(sServer.table("users").find(2).get("disabled").getAsBoolean());
        } finally {
            // Restores users 1 and 2 for later tests.
            sServer.table("users").find(1).remove("role");
            sServer.table("users").find(2).remove("disabled");
        }
    }
}
