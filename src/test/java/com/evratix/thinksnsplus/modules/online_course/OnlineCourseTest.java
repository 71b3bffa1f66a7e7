/*
 * Tests the online course, chapter, schedule, certificate and circle knowledge-zone screens, each
 * run signed in against one ApiServer shared by the class. Tests read and edit the server's tables
 * directly to set up or verify state. They change follow and like state through
 * KownledgeRepository via await, and undo those changes so later tests see the seeded rows. Every
 * screen goes through open, which records its controller in sOpened so closeScreens can destroy it
 * after the test. Waiting goes through idleUntil, which advances main-looper time in 100 ms steps
 * until a text, row or server condition holds.
 */
package com.evratix.thinksnsplus.modules.online_course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.online_course.certificate.look.LookCertificateActivity;
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity;
import com.evratix.thinksnsplus.modules.online_course.chapter.list.OnlieCourseChapterListFragment;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity;
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity;
import com.evratix.thinksnsplus.modules.online_course.followed.FollowedCourseActivity;
import com.evratix.thinksnsplus.modules.online_course.followed.users.OnlineCourseJoinedUsersActivity;
import com.evratix.thinksnsplus.modules.online_course.published.MinePublishedCourseActivity;
import com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListFragment;
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListActivity;
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.kownledge_zone.list.KownledgeZoneListFragment;
import com.evratix.thinksnsplus.utils.FileDownloadUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online course screens against the API stand-in, signed in as the demo user (who wrote "新员工入职培训",
 * series 1 with chapters 2 (video, with a vote) and 3 (text); alice wrote 4 and series 5).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseTest {
    /**
     * Its tables persist from test to test, which is why several tests restore the rows or follow
     * state they change.
     */
    private static ApiServer sServer;
    /**
     * Holds the controllers of the screens opened during the current test. closeScreens empties it
     * after each test.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void signIn() {
        AppRunner.signIn();
    }

    /**
     * Destroys the screens a test opened, so their EventBus subscribers do not receive the events of later tests.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : sOpened) {
            screen.pause().stop().destroy();
        }
        sOpened.clear();
        // Runs anything the teardown posted to the main looper before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static KownledgeRepository repository() {
        return AppApplication.AppComponentHolder.getAppComponent().kownledgeRepository();
    }

    /**
     * The repository answers on the main thread, which is this test's thread: it is run until the answer came.
     */
    private static <T> T await(rx.Observable<T> observable) {
        // Single-element arrays let the lambdas store the value or error, which the method then
        // reads back.
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.subscribe(value -> result[0] = value, e -> error[0] = e);
        // A null value cannot be told apart from no answer yet, so this only suits observables
        // that emit a non-null value.
        AppRunner.idleUntil(() -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            // The error is wrapped so that a failed repository call fails the test at the point it
            // was awaited.
            throw new AssertionError(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().visible();
        sOpened.add(screen);
        return screen.get();
    }

    /**
     * Only the id varies; every other constructor argument is fixed. Callers pass the extra key
     * because the detail screen and the chapter screen read the bean under different keys.
     */
    private static Intent course(Class<?> screen, String key, long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra(key, (android.os.Parcelable) new OnlineCourseBean(id, null, 3, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0L, 0L,
                false, false, null, null, null, null, null));
        return intent;
    }

    private static List<String> texts(Activity activity) {
        return AppRunner.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Lets the main looper's time pass (the refresh header animates before a list loads) until the condition holds.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        AppRunner.idleUntil(() -> {
            // Each check first advances the looper by 100 ms so delayed posts run. A condition
            // that is already true still costs one step.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void waitForText(Activity activity, String text) {
        idleUntil(() -> texts(activity).contains(text));
        // Asserting again after the wait turns a timeout into a failure message that lists every
        // visible text on the screen.
        assertTrue(activity.getClass().getSimpleName() + " shows " + text + ": " + texts(activity), texts(activity).contains(text));
    }

    @Test
    public void courseHomeShowsTheCategoryTabsAndTheCoursesOfAll() {
        Activity home = open(OnlineCourseContainerActivity.class, new Intent());
        waitForText(home, "入门必修");
        waitForText(home, "项目管理实战");
        assertTrue(texts(home).contains("专业进阶"));
        assertTrue(texts(home).contains("高效沟通技巧"));
    }

    @Test
    public void tappingASeriesOpensItsDetailAndAVideoCourseItsChapterPage() {
        Activity home = open(OnlineCourseContainerActivity.class, new Intent());
        waitForText(home, "项目管理实战");
        // The first RecyclerView that is actually shown in the window is taken as the course list.
        RecyclerView list = firstShown(home.getWindow().getDecorView(), RecyclerView.class);
        clickRowWithText(list, "项目管理实战");
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the start caused by the second click.
        assertEquals(OnlineCourseDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickRowWithText(list, "高效沟通技巧");
        // A video course opens the chapter page directly, while a series opens the course detail.
        assertEquals(OnlineCouserChapterDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedCoursesListTheCoursesTheUserFollows() {
        // The follow is made through the repository before the screen opens, and is cancelled at
        // the end so the seeded follow state holds for other tests.
        await(repository().followCourse(4L));
        Activity followed = open(FollowedCourseActivity.class, new Intent());
        waitForText(followed, "高效沟通技巧");
        // The seeded series is not followed by this user, so its title must not appear in the
        // list.
        assertFalse(texts(followed).contains("项目管理实战"));
        await(repository().cancelFollowCourse(4L));
    }

    @Test
    public void myCoursesListTheUsersOwnCourses() {
        Activity mine = open(MinePublishedCourseActivity.class, new Intent());
        waitForText(mine, "新员工入职培训");
        // A series written by another user must not appear among the signed-in user's own courses.
        assertFalse(texts(mine).contains("项目管理实战"));
    }

    @Test
    public void courseDetailShowsTheCourseAndItsChaptersAndFollowsIt() {
        Activity detail = open(OnlineCourseDetailActivity.class, course(OnlineCourseDetailActivity.class, "bundle_data_course", 5L));
        // The intro line comes from a format string, so the expected text is built from the same
        // resource.
        waitForText(detail, detail.getString(R.string.course_intro_foramt, "从立项到交付"));
        waitForText(detail, "第一节 立项");
        // The chapter rows live in the chapter list fragment's own rv_list. That fragment is found
        // by searching the fragment tree, including child fragments.
        clickRowWithText(fragment(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager(), OnlieCourseChapterListFragment.class)
                .requireView().findViewById(R.id.rv_list), "第一节 立项");
        assertEquals(OnlineCouserChapterDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.tv_user_name).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        TextView join = detail.findViewById(R.id.bt_join);
        // Before the click the button shows the follow label, because the seeded data has this
        // user not following series 5.
        assertEquals(detail.getString(R.string.courser_follow), join.getText().toString());

        join.performClick();
        idleUntil(() -> detail.getString(R.string.followed).equals(join.getText().toString()));
        assertEquals(detail.getString(R.string.followed), join.getText().toString());
        // Whether the follow reached the server is read back through the repository, not from the
        // screen.
        assertTrue(await(repository().getCourseDetail(5L)).getFavorited());
        // After following, the rv_choosed list is expected to hold exactly one entry.
        idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_choosed)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_choosed)).getAdapter().getItemCount());
        // Cancelling the follow restores the seeded state for later tests.
        await(repository().cancelFollowCourse(5L));
    }

    @Test
    public void followerListShowsWhoFollowsTheCourse() {
        // Following course 1 puts the signed-in user, shown under the name waited for below, into
        // its follower list.
        await(repository().followCourse(1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineCourseJoinedUsersActivity.class);
        intent.putExtra("course_id", 1L);
        Activity users = open(OnlineCourseJoinedUsersActivity.class, intent);
        waitForText(users, "demo");
        await(repository().cancelFollowCourse(1L));
    }

    @Test
    public void chapterPageMarksAShortTextChapterReadAndLikesIt() {
        // Chapter 3 is a text chapter. The chapter page reads the bean under its own extra key.
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", 3L));
        waitForText(chapter, "第二节 规章制度");
        // The like label starts at a count of 0 in the seeded data.
        waitForText(chapter, chapter.getString(R.string.course_like_format, 0));

        chapter.findViewById(R.id.tv_like).performClick();
        waitForText(chapter, chapter.getString(R.string.course_liked_format, 1));
        // Whether the like was stored is read back from the server's course detail.
        assertTrue(await(repository().getCourseDetail(3L)).getLiked());

        // No click is needed here: for this chapter the finish label appears by itself, and the
        // server's link status becomes 1.
        waitForText(chapter, chapter.getString(R.string.course_finish));
        assertEquals(1, await(repository().getCourseDetail(3L)).getLink().getStatus());
        // Removing the like lets later tests start again from zero likes.
        await(repository().cancelLikeCourse(3L));
    }

    @Test
    public void videoChapterTakesTheUsersVoteCopiesItsLinkAndIsFinishedWhenPlayedThrough() throws java.io.IOException {
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", 2L));
        // The vote line is a format string filled with the question, so it is built from the same
        // resource.
        waitForText(chapter, chapter.getString(R.string.course_vote_format, "公司成立于哪一年？"));

        chapter.findViewById(R.id.tv_vote).performClick();
        // The wait requires three option rows, the number this vote has in the seeded data, before
        // an option is picked.
        idleUntil(() -> chapter.getWindow().getDecorView().findViewById(R.id.rv_options) != null
                && ((RecyclerView) chapter.getWindow().getDecorView().findViewById(R.id.rv_options)).getChildCount() == 3);
        RecyclerView options = chapter.getWindow().getDecorView().findViewById(R.id.rv_options);
        rowWithText(options, "2015年").findViewById(R.id.ll_voted_container).performClick();
        // With only this one vote cast, the picked option shows 100%.
        waitForText(chapter, "100%");
        // Exactly one vote record for the signed-in user shows the vote reached the server once.
        assertEquals(1, sServer.table("vote_records").where(v -> ApiServer.getLong(v, "user_id", 0) == AppApplication.getMyUserId()).size());

        chapter.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.tapInPopup(chapter.getString(R.string.copy_video_link));
        waitForText(chapter, chapter.getString(R.string.invite_code_copy_success));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) chapter.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied link must end with the files endpoint followed by the id the server gave the
        // video's file row.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/api/v2/files/" + ApiServer.getLong(
                sServer.table("files").first(f -> "company.mp4".equals(ApiServer.getString(f, "name"))), "id", 0)));

        android.widget.VideoView video = chapter.findViewById(R.id.vv_video);
        // The video view was told to start when the chapter page opened.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Registering media info for this data source lets the MediaPlayer below be prepared under
        // Robolectric. The values are a 60 000 ms duration and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("company.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setDataSource("company.mp4");
        player.prepare();
        // The completion listener the screen set on the video view is called directly, as if the
        // video had played to the end.
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        waitForText(chapter, chapter.getString(R.string.course_finish));
        assertEquals(1, await(repository().getCourseDetail(2L)).getLink().getStatus());
    }

    @Test
    public void authorTakesDownAChapterAndThenDeletesIt() {
        // A copy of chapter 3 without its id is inserted, so the server assigns a new id.
        // Take-down and delete then act on the copy and leave the seeded chapter untouched.
        com.google.gson.JsonObject row = sServer.table("courses").find(3L).deepCopy();
        row.remove("id");
        row.addProperty("title", "第三节 福利待遇");
        long id = ApiServer.getLong(sServer.table("courses").insert(row), "id", 0);
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", id));
        waitForText(chapter, "第三节 福利待遇");

        chapter.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.tapInPopup(chapter.getString(R.string.take_down_course));
        waitForText(chapter, chapter.getString(R.string.take_down_course_success));
        // Taking down only fills deleted_at; the row stays in the table until the delete below.
        assertFalse(ApiServer.getString(sServer.table("courses").find(id), "deleted_at").isEmpty());

        chapter.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.tapInPopup(chapter.getString(R.string.delete));
        // The first tap picks delete from the menu, and the second answers the confirmation that
        // follows it.
        ScreenRunner.tapInPopup(chapter.getString(R.string.delete));
        idleUntil(() -> sServer.table("courses").find(id) == null);
        assertEquals(null, sServer.table("courses").find(id));
    }

    @Test
    public void certificatePageShowsTheCertificateAndSavesItToTheAlbum() {
        // Uses the first certificate the repository returns for the signed-in user. get(0) fails
        // if the user has none.
        HonorBean honor = await(AppApplication.getInstance().getUserInfoRepository()
                .getUserCertificateList(AppApplication.getMyUserId(), 10, 0L)).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookCertificateActivity.class);
        intent.putExtra("bundle_honor", (android.os.Parcelable) honor);
        Activity page = open(LookCertificateActivity.class, intent);
        waitForText(page, page.getString(R.string.look_cetificate_title));

        page.findViewById(R.id.tv_download).performClick();
        // The save to the album is judged only by the success message on the page.
        waitForText(page, page.getString(R.string.save_success));
    }

    @Test
    public void courseDynamicsTabListsItsPostsAndOpensTheSendPage() {
        // A post tied to series 5 is sent before the screen opens, so the series' dynamics tab has
        // something to list.
        SendDynamicDataBeanV2 post = new SendDynamicDataBeanV2();
        post.setFeed_content("立项会议纪要");
        post.setOnlineCourseBean(await(repository().getCourseDetail(5L)));
        await(AppApplication.AppComponentHolder.getAppComponent().getRepository().sendDynamicV2(post));
        Activity detail = open(OnlineCourseDetailActivity.class, course(OnlineCourseDetailActivity.class, "bundle_data_course", 5L));
        waitForText(detail, "第一节 立项");

        // Switches the detail page to the tab that lists the series' posts.
        detail.findViewById(R.id.tv_tab_comment).performClick();
        waitForText(detail, "立项会议纪要");
        detail.findViewById(R.id.bt_comment).performClick();
        // The comment button opens the send page, checked through the intent the detail screen
        // started.
        assertEquals(SendDynamicActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scheduleListShowsTheTrainingsAndJoinsAnOpenOne() {
        Activity schedule = open(CourseScheduleListActivity.class, new Intent());
        waitForText(schedule, "新员工入职培训");
        // The train's id is looked up by title so that joined can find its row in train_users.
        long trainId = ApiServer.getLong(sServer.table("trains").first(t -> "新员工入职培训".equals(ApiServer.getString(t, "title"))), "id", 0);

        // The status icon in the training's row is what the test taps to join.
        rowWithText(firstShown(schedule.getWindow().getDecorView(), RecyclerView.class), "新员工入职培训").findViewById(R.id.iv_status).performClick();
        idleUntil(() -> joined(trainId));
        assertTrue(joined(trainId));
    }

    @Test
    public void circleKnowledgeZoneListsItsFilesDownloadsOneAndTheOwnerDeletesIt() {
        // Storage permissions are granted up front so the download is not held back by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity circle = open(CircleDetailActivity.class, new Intent().putExtra("topic_to", 1L));
        ((androidx.viewpager.widget.ViewPager) circle.findViewById(R.id.vp_fragment)).setCurrentItem(1, false);
        idleUntil(() -> fragment(((androidx.fragment.app.FragmentActivity) circle).getSupportFragmentManager(), KownledgeZoneListFragment.class) != null);
        KownledgeZoneListFragment zone = fragment(((androidx.fragment.app.FragmentActivity) circle).getSupportFragmentManager(), KownledgeZoneListFragment.class);
        // The circle has one file in the seeded data.
        idleUntil(() -> zone.getListDatas().size() == 1);
        assertEquals("员工手册.txt", zone.getListDatas().get(0).getOrigin_filename());
        RecyclerView files = zone.requireView().findViewById(R.id.rv_list);

        // Robolectric does not start services on bind, so binding to the download service is
        // routed to the binder of a service built here.
        Intent service = new Intent(circle, FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(circle, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // Tapping the file's left area both downloads the file and starts the appendix screen.
        files.getChildAt(0).findViewById(R.id.rl_left).performClick();
        idleUntil(() -> FileDownloadUtils.Companion.getSIntance().checkFileIsDownloaded(circle, "员工手册.txt"));
        assertEquals(MIneAppendixActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FileDownloadUtils.Companion.getSIntance().checkFileIsDownloaded(circle, "员工手册.txt"));

        // The delete icon followed by the pop-up's delete item removes the circle's only file,
        // leaving topic_files empty.
        files.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ScreenRunner.tapInPopup(circle.getString(R.string.delete));
        idleUntil(() -> sServer.table("topic_files").size() == 0);
        assertEquals(0, sServer.table("topic_files").size());
    }

    @Test
    public void myPersonalCentreCourseTabListsMyCourses() {
        // Only the courses the signed-in user wrote may appear, in this case the single seeded
        // series.
        View page = myPersonalCentreTab(R.string.course, OnlineCourseListFragment.class);
        idleUntil(() -> !titles(page).isEmpty());
        assertEquals(java.util.Collections.singletonList("新员工入职培训"), titles(page));
    }

    @Test
    public void myPersonalCentreTrainTabListsTheTrainingsIPublished() {
        // The train tab must list just the one training the signed-in user published.
        View page = myPersonalCentreTab(R.string.train, CourseScheduleListFragment.class);
        idleUntil(() -> !titles(page).isEmpty());
        assertEquals(java.util.Collections.singletonList("安全生产培训"), titles(page));
    }

    /**
     * The titles the rows of the page's list show.
     */
    private static List<String> titles(View page) {
        // Only rows currently laid out as children are read, not the whole adapter. Rows without a
        // tv_title are skipped.
        RecyclerView list = page.findViewById(R.id.rv_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void pullingTheCourseDetailDownReloadsIt() {
        Activity detail = open(OnlineCourseDetailActivity.class, course(OnlineCourseDetailActivity.class, "bundle_data_course", 5L));
        waitForText(detail, "第一节 立项");
        // The old title is saved so the finally block can restore the shared row even if the wait
        // fails.
        String title = ApiServer.getString(sServer.table("courses").find(5L), "title");
        // The title is changed only on the server, so the new text can appear only after a reload.
        sServer.table("courses").find(5L).addProperty("title", "项目管理实战（第二版）");
        com.google.android.material.appbar.AppBarLayout appBar = detail.findViewById(R.id.al_appbar);
        androidx.coordinatorlayout.widget.CoordinatorLayout parent = (androidx.coordinatorlayout.widget.CoordinatorLayout) appBar.getParent();
        com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior behavior = (com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior)
                ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        View list = detail.findViewById(R.id.vp_fragment);
        // An unconsumed scroll of -2000 px stands for pulling down past the top. The stop call
        // below ends the gesture so the behaviour acts on it.
        behavior.onNestedScroll(parent, appBar, list, 0, 0, 0, -2000, androidx.core.view.ViewCompat.TYPE_TOUCH, new int[2]);
        behavior.onStopNestedScroll(parent, appBar, list, androidx.core.view.ViewCompat.TYPE_TOUCH);
        try {
            waitForText(detail, "项目管理实战（第二版）");
        } finally {
            // Restores the shared row for the tests that follow.
            sServer.table("courses").find(5L).addProperty("title", title);
        }
    }

    @Test
    public void followingAChapterFollowsItOnTheServer() {
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", 3L));
        waitForText(chapter, "第二节 规章制度");
        TextView follow = chapter.findViewById(R.id.tv_follow);
        // The chapter starts out not followed in the seeded data.
        assertEquals(chapter.getString(R.string.courser_follow), follow.getText().toString());
        follow.performClick();
        idleUntil(() -> chapter.getString(R.string.followed).equals(follow.getText().toString()));
        assertEquals(chapter.getString(R.string.followed), follow.getText().toString());
        assertTrue(await(repository().getCourseDetail(3L)).getFavorited());
        // Cancelling the follow keeps the seeded follow state for other tests.
        await(repository().cancelFollowCourse(3L));
    }

    @Test
    public void sharingAChapterHandsItsTitleAndLinkToTheShareSheet() {
        Activity chapter = open(OnlineCouserChapterDetailActivity.class,
                course(OnlineCouserChapterDetailActivity.class, "bundle_course_chapter_data", 3L));
        waitForText(chapter, "第二节 规章制度");
        chapter.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.tapInPopup(chapter.getString(R.string.share));
        Intent sent = shareToMore(chapter);
        // The shared text is passed as the failure message so a mismatch shows what was sent.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("第二节 规章制度"));
    }

    @Test
    public void theCourseMoreMenuSharesItAndItsAuthorDeletesIt() throws InterruptedException {
        com.google.gson.JsonObject row = sServer.table("courses").find(5L).deepCopy();
        row.remove("id");
        row.addProperty("title", "新人入职课");
        // Giving the copy to the signed-in user makes that user its author, the case in which
        // delete is offered.
        row.addProperty("user_id", AppApplication.getMyUserId());
        long id = ApiServer.getLong(sServer.table("courses").insert(row), "id", 0);
        Activity detail = open(OnlineCourseDetailActivity.class, course(OnlineCourseDetailActivity.class, "bundle_data_course", id));
        waitForText(detail, "新人入职课");

        detail.findViewById(R.id.iv_more).performClick();
        ScreenRunner.tapInPopup(detail.getString(R.string.share));
        Intent sent = shareToMore(detail);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("新人入职课"));

        // A real pause of 1.1 s separates the two taps on the more button. It is wall-clock time,
        // not looper time.
        Thread.sleep(1100);
        detail.findViewById(R.id.iv_more).performClick();
        ScreenRunner.tapInPopup(detail.getString(R.string.delete));
        ScreenRunner.tapInPopup(detail.getString(R.string.delete));
        // Deleting the course should both remove the row and finish the detail screen, so the wait
        // covers both.
        idleUntil(() -> sServer.table("courses").find(id) == null && detail.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sharingACertificateHandsItsPictureToTheShareSheet() {
        HonorBean honor = await(AppApplication.getInstance().getUserInfoRepository()
                .getUserCertificateList(AppApplication.getMyUserId(), 10, 0L)).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookCertificateActivity.class);
        intent.putExtra("bundle_honor", (android.os.Parcelable) honor);
        Activity page = open(LookCertificateActivity.class, intent);
        // Waits for the certificate image to load before sharing it.
        idleUntil(() -> ((android.widget.ImageView) page.findViewById(R.id.iv_certificate)).getDrawable() != null);
        page.findViewById(R.id.tv_share).performClick();
        assertEquals("image/*", shareToMore(page).getType());
    }

    @Test
    public void searchingCoursesListsTheMatchingOnesAndTellsTheSearchPage() {
        // A plain host activity carries the search fragment, so no search page is needed.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().visible().get();
        com.evratix.thinksnsplus.modules.online_course.list.search.SearchCourseListFragment search =
                com.evratix.thinksnsplus.modules.online_course.list.search.SearchCourseListFragment.Companion.newInstance();
        String[] told = new String[1];
        // The listener stores the keyword the fragment reports, for the assertion at the end.
        search.setSearchListener(keyword -> told[0] = keyword);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        // onEditChanged is called directly rather than typing into a search box.
        search.onEditChanged("项目");
        waitForText(host, "项目管理实战");
        // Only courses whose titles match the keyword may be listed.
        assertFalse(texts(host).contains("新员工入职培训"));
        assertEquals("项目", told[0]);
    }

    @Test
    public void courseDetailEventsReloadTheDetailAndTheChaptersAndReplaceAChangedChapter() {
        Activity detail = open(OnlineCourseDetailActivity.class, course(OnlineCourseDetailActivity.class, "bundle_data_course", 5L));
        waitForText(detail, "第一节 立项");
        com.google.gson.JsonObject series = sServer.table("courses").find(5L);
        String title = ApiServer.getString(series, "title");
        com.google.gson.JsonObject first = sServer.table("courses").first(c -> "第一节 立项".equals(ApiServer.getString(c, "title")));
        com.google.gson.JsonObject added = first.deepCopy();
        added.remove("id");
        added.addProperty("title", "第二节 计划");
        long addedId = ApiServer.getLong(sServer.table("courses").insert(added), "id", 0);
        try {
            series.addProperty("title", "项目管理实战（修订版）");
            // A post on the detail tag makes the screen reload the series, so the edited title
            // appears.
            EventBus.getDefault().post("", "event_update_course_detail");
            waitForText(detail, "项目管理实战（修订版）");

            // An empty-string post on the chapter tag reloads the chapter list, which brings in
            // the inserted chapter.
            EventBus.getDefault().post("", "event_update_course_chapter_list");
            waitForText(detail, "第二节 计划");

            first.addProperty("title", "第一节 立项与启动");
            // Posting a course bean on the same tag replaces that one chapter in the list, so the
            // old title must be gone.
            EventBus.getDefault().post(await(repository().getCourseDetail(ApiServer.getLong(first, "id", 0))), "event_update_course_chapter_list");
            waitForText(detail, "第一节 立项与启动");
            assertFalse(texts(detail).contains("第一节 立项"));
        } finally {
            // The finally block puts back both titles and removes the inserted chapter, because
            // the rows are shared with other tests.
            series.addProperty("title", title);
            first.addProperty("title", "第一节 立项");
            sServer.table("courses").remove(addedId);
        }
    }

    @Test
    public void aFileUploadedInTheCircleGoesOnTopOfItsCategoryListOnly() {
        Activity circle = open(CircleDetailActivity.class, new Intent().putExtra("topic_to", 1L));
        androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentActivity) circle).getSupportFragmentManager();
        ((androidx.viewpager.widget.ViewPager) circle.findViewById(R.id.vp_fragment)).setCurrentItem(1, false);
        // The category's id is looked up by name in the server's table.
        long categoryId = ApiServer.getLong(sServer.table("topic_knowledge_categories").first(c -> "制度文件".equals(ApiServer.getString(c, "name"))), "id", 0);
        int before = sServer.table("topic_files").size();
        // Waits until both the category's list and the all-files list exist, and the all-files
        // list holds as many files as the server had before the upload.
        idleUntil(() -> zone(manager, categoryId) != null && zone(manager, null) != null && zone(manager, null).getListDatas().size() == before);
        KownledgeZoneListFragment rules = zone(manager, categoryId);
        KownledgeZoneListFragment all = zone(manager, null);

        // The footer opens the upload form in the activity's window, so its views are found from
        // the decor view.
        circle.findViewById(R.id.footer_circle_zone).performClick();
        View pop = circle.getWindow().getDecorView();
        pop.findViewById(R.id.bt_choose_file).performClick();
        com.evratix.thinksnsplus.data.beans.appendix.AppendixBean handbook = new com.evratix.thinksnsplus.data.beans.appendix.AppendixBean();
        handbook.setId(ApiServer.getLong(sServer.table("files").first(f -> "员工手册.txt".equals(ApiServer.getString(f, "name"))), "id", 0));
        handbook.setName("员工手册.txt");
        ArrayList<com.evratix.thinksnsplus.data.beans.appendix.AppendixBean> picked = new ArrayList<>();
        picked.add(handbook);
        // The file picker's result is delivered by hand to the request the choose button started.
        // It carries the existing file row as the picked appendix.
        shadowOf(circle).receiveResult(shadowOf(circle).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("bundle_appendix_bean", picked));
        ((android.view.ViewGroup) pop.findViewById(R.id.fl_tags)).getChildAt(0).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> sServer.table("topic_files").size() == before + 1);
        // The newest file is taken to be the one with the highest id.
        long uploaded = sServer.table("topic_files").all().stream().mapToLong(f -> ApiServer.getLong(f, "id", 0)).max().getAsLong();
        try {
            idleUntil(() -> !rules.getListDatas().isEmpty() && rules.getListDatas().get(0).getId() == uploaded);
            assertEquals(uploaded, rules.getListDatas().get(0).getId());
            // The all-files list keeps its size, because the upload goes only to its category's
            // list.
            assertEquals(before, all.getListDatas().size());
        } finally {
            // Removing the uploaded row restores topic_files for later tests.
            sServer.table("topic_files").remove(uploaded);
        }
    }

    private static KownledgeZoneListFragment zone(androidx.fragment.app.FragmentManager manager, Long categoryId) {
        // Objects.equals matches a null category id to the fragment whose getCateId is null, which
        // is how the all-files list is found.
        return fragment(manager, KownledgeZoneListFragment.class, f -> java.util.Objects.equals(categoryId, f.getCateId()));
    }

    /**
     * Picks the last target of the share panel (the system share sheet) and returns what it was handed.
     */
    private static Intent shareToMore(Activity activity) {
        // Waits for the share panel dialog to be showing.
        idleUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog panel = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The last item in the panel's list is taken as the system share sheet target.
        shadowOf(panel).clickOnItem(panel.getListView().getCount() - 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent, which is unwrapped and returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent;
    }

    /**
     * Opens the signed-in user's own personal centre the way the app does and shows the tab with this title.
     */
    private static View myPersonalCentreTab(int title, Class<? extends androidx.fragment.app.Fragment> page) {
        // the mine tab's user header opens the personal centre
        Activity host = open(com.evratix.thinksnsplus.modules.home.HomeActivity.class, null);
        // The host is opened with a null intent, and the mine tab must show the signed-in user
        // before its header is tapped.
        host.findViewById(R.id.tv_home_mine).performClick();
        waitForText(host, "demo");
        host.findViewById(R.id.rl_userinfo_container).performClick();
        // Robolectric does not launch the started intent, so the personal centre is built from it
        // here.
        Activity center = open(PersonalCenterActivity.class, shadowOf(host).getNextStartedActivity());
        waitForText(center, center.getString(title));
        androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentActivity) center).getSupportFragmentManager();
        // Waits until the tab's fragment exists and has created its view, so requireView does not
        // throw.
        idleUntil(() -> fragment(manager, page) != null && fragment(manager, page).getView() != null);
        return fragment(manager, page).requireView();
    }

    private static <T extends View> T firstShown(View view, Class<T> type) {
        // isShown also requires every ancestor to be visible, so lists in hidden pages or tabs are
        // skipped.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstShown(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        return fragment(manager, type, f -> true);
    }

    private static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type,
            java.util.function.Predicate<T> which) {
        for (androidx.fragment.app.Fragment child : manager.getFragments()) {
            // Search is depth-first: a fragment that does not match has its child fragments
            // searched before its next sibling.
            T found = type.isInstance(child) && which.test(type.cast(child)) ? type.cast(child) : fragment(child.getChildFragmentManager(), type, which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean joined(long trainId) {
        // True when train_users has a row pairing this train with the signed-in user.
        return sServer.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == trainId
                && ApiServer.getLong(a, "user_id", 0) == AppApplication.getMyUserId()) != null;
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        rowWithText(list, text).performClick();
    }

    /**
     * Only laid-out rows are searched. A row scrolled out of view is not found, and the test fails
     * naming the text.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
