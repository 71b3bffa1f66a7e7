/*
 * Exercises the home screen against the stub server's tables: each tab's first data, the feed's
 * course, question and training blocks, the mine tab's entries, search, pull-to-refresh and the
 * guest check. Tests build HomeActivity with Robolectric, poll with waitUntil until lists or texts
 * appear, and read the intent that each tap started. Some tests insert rows into the server tables
 * first, and one of them removes its row again. Private helpers find texts and banner cards in the
 * view tree, advance the main looper's clock to turn the training banner, and reset the click
 * throttle's static timestamp by reflection.
 */
package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.modules.online_course.schedule.list.CourseScheduleListActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity;
import com.evratix.thinksnsplus.widget.coordinatorlayout.MainBehavior;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.mine.MineFragment;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.MineHonorContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.modules.online_course.published.MinePublishedCourseActivity;
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity;
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.main.QAMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeActivityTest extends HomeTestCase {

    @Test
    public void launcherOpensTheTabsWithTheirFirstData() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = activity.getContanierFragment();

        // feed tab: the recommended questions, then the "more" card
        int questions = Math.min(3, server.table("wendas").size());
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        // The count is at most three questions plus the more card: with 5 rows in wendas it waits
        // for 4 items, and with 2 rows it waits for 3.
        waitUntil(() -> qa.getAdapter().getItemCount() == questions + 1);

        home.selectTab(HomeFragment.TAB_STUDY);
        RecyclerView studyMaps = activity.findViewById(R.id.rv_home_study_map);
        // The study tab is expected to load exactly one study map from the server.
        waitUntil(() -> studyMaps.getAdapter().getItemCount() == 1);

        home.selectTab(HomeFragment.TAB_MINE);
        MineFragment mine = null;
        // Keeps the last MineFragment found among the home fragment's children; it stays null if
        // the tab never attached one.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        MineFragment mineTab = mine;
        // The user name arrives asynchronously; "demo" is the signed-in user that the server
        // returns.
        waitUntil(() -> "demo".contentEquals(mineTab.mTvUserName.getText()));
        assertEquals(HomeFragment.TAB_MINE, home.getCurrentTab());
    }

    @Test
    public void afterTheScreenIsRecreatedTappingTheHomeTabAgainKeepsTheFeed() {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup().visible();
        waitUntil(() -> controller.get().findViewById(R.id.rv_qa) != null);
        // recreate destroys the activity and builds a new one, so the new instance and its feed
        // list are read from the controller afterwards.
        controller.recreate();
        HomeActivity activity = controller.get();
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        waitUntil(() -> qa.getAdapter().getItemCount() > 1);

        // Tapping the tab that is already selected must keep the feed's items, and must not clear
        // the feed or hide it.
        activity.findViewById(R.id.tv_home_main).performClick();
        waitUntil(() -> qa.getAdapter().getItemCount() > 1);
        assertEquals(HomeFragment.TAB_MAIN, activity.getContanierFragment().getCurrentTab());
        assertTrue(qa.isShown());
    }

    @Test
    public void feedCourseTabsSwapTheListAndOpenTheCourseAndTheCourseHome() throws ReflectiveOperationException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.rv_online_course);
        waitUntil(() -> courses.getAdapter().getItemCount() == 1);

        // The click throttle compares against the last tap time, so it is reset before each tap
        // that must not be dropped.
        forgetLastClick();
        activity.findViewById(R.id.tv_online_corse_the_new).performClick();
        // Waiting for both the adapter count and the child count ensures that all three rows are
        // laid out before they are searched by text.
        waitUntil(() -> courses.getAdapter().getItemCount() == 3 && courses.getChildCount() == 3);
        for (int i = 0; i < courses.getChildCount(); i++) {
            if (AppRunner.visibleTexts(courses.getChildAt(i)).contains("项目管理实战")) {
                courses.getChildAt(i).performClick();
            }
        }
        // Each getNextStartedActivity consumes one intent, so the next assertion sees only the tap
        // that follows.
        assertEquals(OnlineCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        forgetLastClick();
        activity.findViewById(R.id.tv_more_course).performClick();
        assertEquals(OnlineCourseContainerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedHotCoursesAreTheMostViewedCoursesAndNoChapters() throws ReflectiveOperationException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView courses = activity.findViewById(R.id.rv_online_course);
        waitUntil(() -> courses.getAdapter().getItemCount() == 1);

        forgetLastClick();
        activity.findViewById(R.id.tv_online_corse_the_hot).performClick();
        List<String> titles = new ArrayList<>();
        waitUntil(() -> {
            // Cleared on every poll, so that titles from an earlier, partly laid-out pass are not
            // counted twice.
            titles.clear();
            for (int i = 0; i < courses.getChildCount(); i++) {
                titles.add(((android.widget.TextView) courses.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            return titles.size() == 3;
        });
        // The hot tab must order the three courses exactly as listed.
        assertEquals(java.util.Arrays.asList("高效沟通技巧", "新员工入职培训", "项目管理实战"), titles);
    }

    @Test
    public void feedQuestionCardsOpenTheQuestionAndTheMoreCardTheQuestionHome() throws ReflectiveOperationException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        int questions = Math.min(3, server.table("wendas").size());
        // More than one child means that at least the first question card is laid out; the more
        // card is the last item.
        waitUntil(() -> qa.getAdapter().getItemCount() == questions + 1 && qa.getChildCount() > 1);
        forgetLastClick();
        qa.getChildAt(0).performClick();
        assertEquals(QADetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        forgetLastClick();
        activity.findViewById(R.id.tv_more_qa).performClick();
        assertEquals(QAMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.getContanierFragment().selectTab(HomeFragment.TAB_MINE);
        waitUntil(() -> activity.findViewById(R.id.bt_mine_course) != null);
        // A LinkedHashMap keeps the insertion order, so the entries are tapped and checked in the
        // order listed.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.bt_mine_paied, MineCircleContainerActivity.class);
        entries.put(R.id.ll_mine_training, MineTrainContainerActivity.class);
        entries.put(R.id.ll_mine_test, MineExamActivity.class);
        entries.put(R.id.bt_mine_course, MinePublishedCourseActivity.class);
        entries.put(R.id.bt_mine_honor, MineHonorContainerActivity.class);
        entries.put(R.id.tv_vip_look_more, VipActivity.class);
        entries.put(R.id.tv_toolbar_right, ScanCodeActivity.class);
        entries.put(R.id.tv_toolbar_right_left, UserInfoActivity.class);
        // The camera permission is granted on the application before any entry, including the scan
        // entry, is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Starts from the root view but switches to the MineFragment's own view, so that lookups
        // such as the toolbar ids resolve inside the mine tab.
        View mine = activity.findViewById(R.id.bt_mine_course).getRootView();
        for (Fragment fragment : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.requireView();
            }
        }
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            mine.findViewById(entry.getKey()).performClick();
            // Runs the tasks that the tap posted, so the activity started by each entry is
            // recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(entry.getValue().getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void topAdvertOpensItsLink() {
        // The bootstrap info is fetched from the server before the screen is built, so the top
        // banner has its advert to show.
        await(AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        com.evratix.banner.Banner banner = activity.findViewById(R.id.banner_home_top);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getViewPager().getChildCount() > 0);
        banner.getViewPager().getChildAt(0).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        // The advert's link is opened as a view intent on the server's base URL followed by
        // "welcome".
        assertEquals(server.getBaseUrl() + "welcome", opened.getDataString());
    }

    @Test
    public void theTrainingBannerTurnsThroughEachTrainingToTheMoreCardAndEachOpens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        com.youth.banner.Banner banner = activity.findViewById(R.id.banner_train);
        List<String> titles = newestTrainingTitles();
        // The banner holds up to three newest trainings plus the more card; it is read only once
        // the current page is laid out.
        waitUntil(() -> banner.getRealCount() == titles.size() + 1 && shownCard(banner) != null);
        for (String title : titles) {
            assertTrue(AppRunner.visibleTexts(shownCard(banner)).toString(), AppRunner.visibleTexts(shownCard(banner)).contains(title));
            clickText(shownCard(banner), title);
            assertEquals(TrainDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Moves to the next card, so that the next loop pass checks the next training title.
            turnTheBanner();
        }
        // After the last training, the shown card is the more card, which is the only card without
        // the iv_image view.
        assertEquals(null, shownCard(banner).findViewById(R.id.iv_image));
        shownCard(banner).performClick();
        assertEquals(CourseScheduleListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedSearchFindsACourseAndAQuestion() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The search entry is the right-hand text view of the toolbar's TabSelectView.
        View search = ((TabSelectView) activity.findViewById(R.id.tsv_toolbar)).getRightTextView();
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        SearchContainerActivity screen = Robolectric.buildActivity(SearchContainerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        android.widget.EditText box = screen.findViewById(R.id.et_search);
        box.setText("项目");
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(screen, "项目管理实战"));
        // typed again while the list is still finishing its refresh
        box.setText("沟通");
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(screen, "高效沟通技巧"));
        // After the second query, the first query's course must no longer be shown.
        assertFalse(ScreenRunner.shows(screen, "项目管理实战"));

        // The question is copied from the first row and its id is removed, so that the server
        // gives the insert an id of its own.
        JsonObject leave = ApiServer.copy(server.table("wendas").all().get(0));
        leave.remove("id");
        leave.addProperty("title", "年假怎么休？");
        leave.addProperty("content", "年假的规定。");
        server.table("wendas").insert(leave);
        // The finally block removes the inserted question even when an assertion fails, so the
        // wendas table is left with its former rows.
        try {
            // Switches the search screen to the question tab before typing the question queries.
            clickText(((TabSelectView) screen.findViewById(R.id.tsv_toolbar)), activity.getString(R.string.question));
            box.setText("新员工");
            ScreenRunner.idleUntil(() -> ScreenRunner.shows(screen, "新员工培训要多久？"));
            box.setText("年假");
            ScreenRunner.idleUntil(() -> ScreenRunner.shows(screen, "年假怎么休？"));
            assertFalse(ScreenRunner.shows(screen, "新员工培训要多久？"));
        } finally {
            server.table("wendas").remove(ApiServer.getLong(leave, "id", 0));
        }
    }

    @Test
    public void theScheduleFromTheMoreCardJoinsATrainingWithNoLimit() {
        // The copied training loses its id and timestamps, so the server assigns new ones; a
        // join_limit of 0 is what the schedule must not treat as full.
        JsonObject training = ApiServer.copy(server.table("trains").all().get(0));
        training.remove("id");
        training.remove("created_at");
        training.remove("updated_at");
        training.addProperty("title", "消防演练");
        training.addProperty("join_limit", 0);
        // The new id is kept so the test can find the sign-up row in train_users at the end.
        long id = ApiServer.getLong(server.table("trains").insert(training), "id", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        com.youth.banner.Banner banner = activity.findViewById(R.id.banner_train);
        waitUntil(() -> banner.getRealCount() > 1 && shownCard(banner) != null);
        // Turns page by page until the shown card has no iv_image, which is the more card; the
        // loop stops after at most getRealCount turns.
        for (int page = 0; page < banner.getRealCount() && shownCard(banner).findViewById(R.id.iv_image) != null; page++) {
            turnTheBanner();
        }
        shownCard(banner).performClick();
        CourseScheduleListActivity schedule = Robolectric.buildActivity(CourseScheduleListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        // lets the main looper's clock run while the schedule loads
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return showsText(schedule, "消防演练");
        });
        // Climbs from the title up to the nearest ancestor that holds the iv_status view, which is
        // the training's row.
        View row = (View) textView(schedule.getWindow().getDecorView(), "消防演练").getParent();
        while (row.findViewById(R.id.iv_status) == null) {
            row = (View) row.getParent();
        }
        // With no limit set, the row must not show the train_apply_full label.
        assertTrue(AppRunner.visibleTexts(row).toString(), !AppRunner.visibleTexts(row).contains(schedule.getString(R.string.train_apply_full)));
        row.findViewById(R.id.iv_status).performClick();
        // The tap signs up asynchronously; the test waits for a train_users row that links this
        // training to the signed-in user.
        waitUntil(() -> server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == id
                && ApiServer.getLong(a, "user_id", 0) == AppApplication.getMyUserId()) != null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTrainingsAttachmentWithALongNameShowsOneLineEndingInItsExtension() {
        String name = "2027年度全体员工考勤制度与请假流程及加班审批管理规定实施细则（最终修订版本）.pdf";
        JsonObject file = new JsonObject();
        file.addProperty("id", 1);
        file.addProperty("name", name);
        JsonObject filename = new JsonObject();
        filename.addProperty("url", server.getBaseUrl() + "files/1");
        filename.addProperty("node", "public:files/1/" + name);
        file.add("filename", filename);
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        files.add(file);
        List<String> titles = newestTrainingTitles();
        // The attachment is added to the server row of the newest training, the first card the
        // banner shows.
        server.table("trains").first(t -> titles.get(0).equals(ApiServer.getString(t, "title"))).add("files", files);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        com.youth.banner.Banner banner = activity.findViewById(R.id.banner_train);
        waitUntil(() -> shownCard(banner) != null && AppRunner.visibleTexts(shownCard(banner)).contains(titles.get(0)));
        clickText(shownCard(banner), titles.get(0));
        TrainDetailActivity detail = Robolectric.buildActivity(TrainDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        waitUntil(() -> detail.findViewById(R.id.rl_left) != null && detail.findViewById(R.id.rl_left).isShown());
        android.widget.TextView shown = detail.findViewById(R.id.rl_left).findViewById(R.id.tv_title);
        // Waits until the text has a layout and contains the ellipsis character, that is, until
        // the long name has been shortened.
        waitUntil(() -> shown.getLayout() != null && shown.getText().toString().contains("\u2026"));
        String text = shown.getText().toString();
        assertEquals(text, 1, shown.getLineCount());
        // Because the first "pdf" lies at length minus 3, the name is cut in the middle and only
        // its extension follows the ellipsis.
        assertTrue(text, text.endsWith("\u2026pdf") && text.indexOf("pdf") == text.length() - 3);
    }

    @Test
    public void pullingTheFeedDownReloadsTheRecommendedBlocks() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView qa = activity.findViewById(R.id.rv_qa);
        waitUntil(() -> qa.getAdapter().getItemCount() > 1);
        com.google.gson.JsonObject question = server.table("wendas").all().get(0).deepCopy();
        question.remove("id");
        question.addProperty("title", "年假怎么申请？");
        // The question is added after the first load, so it can only appear if the pull reloads
        // the feed.
        server.table("wendas").insert(question);

        com.google.android.material.appbar.AppBarLayout appBar = activity.findViewById(R.id.al_appbar);
        androidx.coordinatorlayout.widget.CoordinatorLayout parent = (androidx.coordinatorlayout.widget.CoordinatorLayout) appBar.getParent();
        View feed = activity.findViewById(R.id.vp_fragment);
        // The app bar's own MainBehavior is called directly with the coordinator, the app bar and
        // the feed pager.
        MainBehavior behavior = (MainBehavior) ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // An unconsumed dy of -2000 is a downward pull beyond the top of the feed; stopping the
        // nested scroll afterwards is what triggers the reload.
        behavior.onNestedScroll(parent, appBar, feed, 0, 0, 0, -2000, androidx.core.view.ViewCompat.TYPE_TOUCH, new int[2]);
        behavior.onStopNestedScroll(parent, appBar, feed, androidx.core.view.ViewCompat.TYPE_TOUCH);
        waitUntil(() -> AppRunner.visibleTexts(qa).contains("年假怎么申请？"));
    }

    @Test
    public void touristOnTheFirstFeedPageIsAskedToLogInAndMovedOn() throws ReflectiveOperationException {
        // Setting the static sAuthBean to null by reflection leaves no signed-in user, that is, a
        // tourist.
        java.lang.reflect.Field auth = AuthRepository.class.getDeclaredField("sAuthBean");
        auth.setAccessible(true);
        auth.set(null, null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        androidx.viewpager.widget.ViewPager pages = activity.findViewById(R.id.vp_fragment);
        // The pager goes to page 1 first, so that moving back to page 0 is a real page change.
        pages.setCurrentItem(1);
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The tourist is put back on page 1 and shown the login popup.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(AppRunner.visibleTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains(activity.getString(R.string.tourist_need_login)));
    }

    /**
     * The trainings the home banner shows, newest first, as the recommend sends them.
     */
    private static List<String> newestTrainingTitles() {
        // Walks the rows from the last one backwards and stops at three: with 5 rows, the titles
        // of rows 4, 3 and 2 in that order.
        List<String> titles = new ArrayList<>();
        List<JsonObject> rows = server.table("trains").all();
        for (int i = rows.size() - 1; i >= 0 && titles.size() < 3; i--) {
            titles.add(ApiServer.getString(rows.get(i), "title"));
        }
        return titles;
    }

    /**
     * The card in the middle of the banner.
     */
    private static View shownCard(com.youth.banner.Banner banner) {
        // The first child of a ViewPager2 is its inner RecyclerView; findViewByPosition returns
        // null while the current page is not laid out, which is why callers wait for a non-null
        // card.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem());
    }

    /**
     * Lets the banner's own clock turn it one page on (its loop and scroll times).
     */
    private static void turnTheBanner() {
        // Advances the paused main looper's clock by 5980 ms, running every task due in that time,
        // so the banner's delayed page turn fires.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5100 + 780 + 100));
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text, and fails
     * the test if there is none.
     */
    private static android.widget.TextView textView(View root, String text) {
        for (View view : descendants(root)) {
            if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                return (android.widget.TextView) view;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Pre-order list of the view and all its descendants, with the root first.
     */
    private static List<View> descendants(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.addAll(descendants(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /**
     * Taps the nearest clickable view around the text.
     */
    private static void clickText(View root, String text) {
        // The text is matched exactly, as in textView; the climb goes up the parents until it
        // reaches a view with a click listener.
        for (View view : descendants(root)) {
            if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                View target = view;
                while (!target.hasOnClickListeners()) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * The feed drops a tap within 500 ms of the last one by the clock, which Robolectric starts anew for each test.
     */
    private static void forgetLastClick() throws ReflectiveOperationException {
        // Sets the static sLastClickTime to 0 by reflection, so the next tap is compared against
        // time 0 rather than against the previous tap.
        java.lang.reflect.Field last = UIUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
