/*
 * Robolectric tests of the training-detail screen against seeded trains on the stub server. Each
 * test opens a training from a bare host activity's recorded intent and waits until its title
 * shows. It then uses the toolbar or the "more" popup and checks the next started activity or the
 * server's tables. Several tests change the server's rows directly before opening the screen, such
 * as adding an exam, attachments or an admin role. They expect the screen to show those changes.
 */
package com.evratix.thinksnsplus.modules.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicFragment;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.train.create.CreateTrainActivity;
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity;
import com.evratix.thinksnsplus.modules.train.forward.ForwardTrainActivity;
import com.google.gson.JsonArray;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The training detail screen and what it leads to. Seeded: 1 "新员工入职培训" (open, by alice, bob joined),
 * 2 "安全生产培训" (by the demo user), 3 "季度产品培训" (invite, by bob, the demo user joined).
 */
public class TrainDetailTest extends DynamicTestCase {

    @Override
    public void signIn() {
        // the attachment downloader's service runs in a process of its own, which Robolectric has not
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(RuntimeEnvironment.getApplication(),
                FileDownloadService.SeparateProcessService.class));
        // The unbindable declaration is made before the inherited sign-in runs.
        super.signIn();
    }

    private static TrainDetailActivity open(long id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TrainDetailActivity.Companion.startActivityById(host, id);
        return startNext(host, TrainDetailActivity.class);
    }

    private static TrainDetailActivity openLoaded(long id, String title) {
        TrainDetailActivity screen = open(id);
        // The screen loads asynchronously, so callers wait until the title view holds the expected
        // title before reading other views.
        waitUntil(() -> title.contentEquals(((TextView) screen.findViewById(R.id.tv_activities_title)).getText()));
        return screen;
    }

    private static void more(Activity screen, String item) {
        // Opens the more menu and picks the popup item by its text.
        screen.findViewById(R.id.menu_more).performClick();
        idle();
        clickInPopup(item);
    }

    private static JsonObject train(long id) {
        // Returns the server's stored row, so tests edit it in place before opening a screen and
        // read it after an action; after a delete, it is null.
        return server.table("trains").find(id);
    }

    @Test
    public void showsTheTrainingAndLeadsToItsCreatorAndExam() {
        // Linking exam 1 to training 3 makes the exam's title and the go-to-exam button appear.
        train(3).addProperty("exam_id", 1);
        TrainDetailActivity screen = openLoaded(3, "季度产品培训");
        assertTrue(shows(screen, "赵老师") && shows(screen, "bob") && shows(screen, "成都 天府软件园 A 区 3 楼"));
        assertTrue(shows(screen, "本季度新产品功能讲解") && shows(screen, "新员工制度考试"));

        screen.findViewById(R.id.tv_activities_creator).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.bt_go_exam).performClick();
        assertEquals(MineExamActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joiningAnOpenTraining() {
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        TextView join = screen.findViewById(R.id.bt_join);
        assertEquals("立即报名", join.getText().toString());
        join.performClick();
        waitUntil(() -> "已报名".contentEquals(join.getText()));
        assertFalse(join.isEnabled());
        // A train_users row for training 1 and user 1, the demo user, must exist after joining.
        assertTrue(server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == 1 && ApiServer.getLong(a, "user_id", 0) == 1) != null);
    }

    @Test
    public void likingCountsAtOnce() {
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        screen.findViewById(R.id.menu_like).performClick();
        waitUntil(() -> "1".contentEquals(((TextView) screen.findViewById(R.id.tv_menu_like)).getText()));
        // The like count updates on screen, and exactly one train_likes row exists for training 1.
        assertEquals(1, server.table("train_likes").where(l -> ApiServer.getLong(l, "train_id", 0) == 1).size());
    }

    @Test
    public void showsTheTrainingsFeedAndPostsToIt() {
        SendDynamicDataBeanV2 feed = new SendDynamicDataBeanV2();
        feed.setFeed_content("培训现场照片");
        feed.setFeed_from("4");
        // The feed is posted through the app's own repository with training 3 attached, so the
        // detail screen's embedded feed list finds it.
        feed.setTrainBean(await(new TrainRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getTrainById(3L)));
        await(repository().sendDynamicV2(feed));

        TrainDetailActivity screen = openLoaded(3, "季度产品培训");
        // The feed list is a DynamicFragment placed in the screen's comment container.
        DynamicFragment feeds = (DynamicFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_activity_comment_container);
        waitUntil(() -> feeds.getListDatas().size() == 1);
        assertEquals("培训现场照片", feeds.getListDatas().get(0).getFeed_content());

        screen.findViewById(R.id.menu_comment).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), send.getComponent().getClassName());
        // The send screen gets the training in its parcelled data, and the id read back must be 3.
        SendDynamicDataBean data = send.getParcelableExtra(SendDynamicFragment.BUNDLE_SEND_DYNAMIC_DATA);
        assertEquals(3, data.getmTrainBean().getId());
    }

    @Test
    public void othersTrainingsAreReported() {
        // Training 1 belongs to alice, so the more menu offers a report that opens ReportActivity.
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        more(screen, "举报");
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnerDeletesATrainingWhichThenShowsAsDeleted() {
        TrainDetailActivity screen = openLoaded(2, "安全生产培训");
        more(screen, "删除");
        // The menu's "删除" asks for confirmation, and the second "删除" in the popup confirms it.
        clickInPopup("删除");
        waitUntil(screen::isFinishing);
        assertEquals(null, train(2));

        TrainDetailActivity again = open(2);
        // Reopening the deleted id must show the deleted placeholder rather than the details.
        waitUntil(() -> again.findViewById(R.id.fl_deleted).isShown());
    }

    @Test
    public void anAdministratorPushesATrainingToItsApplicants() {
        JsonObject demo = server.table("users").find(1);
        // bobCounts is bob's stored unread-count object, so a push is seen as its "trains" count
        // rising by one.
        JsonObject bobCounts = server.table("users").find(3).getAsJsonObject("unread_counts");
        long before = ApiServer.getLong(bobCounts, "trains", 0);
        demo.addProperty("role", "admin");
        try {
            // The role is set on the server before signing in again, so the app signs in as an
            // admin and shows the push item.
            AppRunner.signIn();
            TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
            more(screen, "推送");
            waitUntilShows(screen, "操作成功");
            assertEquals(before + 1, ApiServer.getLong(bobCounts, "trains", 0));
        } finally {
            // Removed in finally, so the demo user's row loses the role even when an assertion
            // fails.
            demo.remove("role");
        }
    }

    @Test
    public void forwardsTheTrainingToTheFeed() {
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        more(screen, "转发");
        ForwardTrainActivity forward = startNext(screen, ForwardTrainActivity.class);
        assertTrue(shows(forward, "新员工入职培训"));
        ((EditText) forward.findViewById(R.id.et_qa_title)).setText("一起来参加");
        idle();
        clickText(forward, "发布");
        // The repost is found by its typed text, and it must point at training 1 through the
        // repostable type "trains".
        waitUntil(() -> server.table("feeds").first(f -> "一起来参加".equals(ApiServer.getString(f, "feed_content"))) != null);
        JsonObject feed = server.table("feeds").first(f -> "一起来参加".equals(ApiServer.getString(f, "feed_content")));
        assertEquals("trains", ApiServer.getString(feed, "cp_repostable_type"));
        assertEquals(1, ApiServer.getLong(feed, "repostable_id", 0));
        waitUntilShows(forward, "发布成功");
    }

    @Test
    public void sharesTheTrainingToWechat() {
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        more(screen, "分享");
        // Item 0 of the share dialog sends text: a chooser whose inner intent's text begins with
        // the training's title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("新员工入职培训"));
    }

    @Test
    public void sharesTheTrainingsPictureToMoments() {
        await(AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer()); // as the app's start does
        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        more(screen, "分享");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent[] chooser = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries out the chooser intent
        // once it has been started.
        waitUntil(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // the card picture was drawn; Robolectric's MediaStore can't store it, so the sheet gets the text
        assertEquals("新员工入职培训", chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void anAttachmentNotYetDownloadedIsFetched() {
        JsonObject file = new JsonObject();
        file.addProperty("id", 1);
        file.addProperty("name", "考勤制度.pdf");
        JsonObject filename = new JsonObject();
        // The attachment's URL points at the stub server, and it is added to training 1 before the
        // screen loads it.
        filename.addProperty("url", server.getBaseUrl() + "files/1");
        filename.addProperty("node", "public:files/1/考勤制度.pdf");
        file.add("filename", filename);
        JsonArray files = new JsonArray();
        files.add(file);
        train(1).add("files", files);
        // Storage permissions are granted so tapping the attachment is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        TrainDetailActivity screen = openLoaded(1, "新员工入职培训");
        // The attachment row is looked up until it exists, since it is added only after the
        // training has loaded.
        waitUntil(() -> screen.findViewById(R.id.rl_left) != null);
        screen.findViewById(R.id.rl_left).performClick();
        idle();
        assertEquals(MIneAppendixActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnerEditsATrainingFromTheMoreMenu() {
        // A copy of training 1 without id or exam, with no files, owned by user 1 and retitled.
        // Inserting it gives the demo user a training of their own.
        JsonObject mine = ApiServer.copy(train(1));
        mine.remove("id");
        mine.remove("exam_id");
        mine.add("files", new JsonArray());
        mine.addProperty("user_id", 1);
        mine.addProperty("title", "消防演练");
        long id = ApiServer.getLong(server.table("trains").insert(mine), "id", 0);
        TrainDetailActivity screen = openLoaded(id, "消防演练");
        more(screen, "编辑");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Editing opens the create form for a result, prefilled from the training.
        CreateTrainActivity form = start(CreateTrainActivity.class, request.intent);
        EditText title = form.findViewById(R.id.et_activities_title);
        assertEquals("消防演练", title.getText().toString());
        title.setText("消防演练（第二期）");
        clickText(form, "发布");
        waitUntil(form::isFinishing);
        assertEquals("消防演练（第二期）", ApiServer.getString(train(id), "title"));

        // Handing the form's result back to the detail screen must make it show the new title.
        shadowOf(screen).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> "消防演练（第二期）".contentEquals(((TextView) screen.findViewById(R.id.tv_activities_title)).getText()));
    }
}
