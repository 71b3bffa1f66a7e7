/*
 * Covers screens reached from the Mine tab: scan-code check-in, honour badges and certificates,
 * trainings, finger hearts, favourited questions, circle sharing and listing, the personal
 * centre's job titles and the year report page. Most tests build one activity, take its container
 * fragment or a pager's child fragments, and wait for list data to reach a count. They then assert
 * on beans, shown text, server table rows or the next started Intent. Some tests add rows to
 * server tables first. badgesPageOnPastHonorsWithoutAMedal removes its rows in finally, while the
 * circle and favourite rows stay for the rest of the class.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;
import com.google.gson.JsonObject;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity;
import com.evratix.thinksnsplus.modules.home.mine.year_report.UserYearReportActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.home.mine.fingerheart.MineFingerHeartContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.MineHonorContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.MineHonorViewPagerFragment;
import com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorBadgeListFragment;
import com.evratix.thinksnsplus.modules.home.mine.honor.certification.HonorCertificationListFragment;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeFragment;
import com.evratix.thinksnsplus.modules.home.mine.honor.user.UserHonorActivity;
import com.evratix.thinksnsplus.modules.home.mine.honor.user.UserHonorFragment;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainViewPagerFragment;
import com.evratix.thinksnsplus.modules.train.list.TrainListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MineScreensTest extends HomeTestCase {

    @Test
    public void scannedCheckInCodeChecksTheUserIn() {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        ScanCodeFragment scan = activity.getContanierFragment();
        // Feeds a trains-type JSON payload for training 3 straight into the scan callback, so no
        // camera is involved.
        scan.onScanResult("{\"id\":3,\"title\":\"季度产品培训\",\"type\":\"trains\"}");
        waitUntil(() -> showsText(activity, activity.getString(R.string.train_check_in_success)));
        // Success is read from the server: the train_users row that links training 3 to user 1
        // must have checked set to 1.
        assertEquals(1, ApiServer.getLong(server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == 3
                && ApiServer.getLong(a, "user_id", 0) == 1), "checked", 0));
    }

    @Test
    public void checkInToATrainingNotJoinedFailsWithTheReason() {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        activity.getContanierFragment().onScanResult("{\"id\":2,\"title\":\"安全生产培训\",\"type\":\"trains\"}");
        // The expected reason is a literal rather than a string resource, so it must match the
        // text the failed check-in produces exactly.
        waitUntil(() -> showsText(activity, "你未报名该培训"));
    }

    @Test
    public void otherCodesAreNotUnderstood() {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // A plain URL is not a check-in payload, so the generic unknown-code message is expected.
        activity.getContanierFragment().onScanResult("https://example.com");
        waitUntil(() -> showsText(activity, activity.getString(R.string.scan_code_unknown)));
    }

    @Test
    public void honorShowsTheUsersBadgesAndCertificates() {
        Intent intent = new Intent().putExtra(MineHonorContainerActivity.USER_ID, 1L);
        MineHonorViewPagerFragment pager = Robolectric.buildActivity(MineHonorContainerActivity.class, intent).setup().get().getContanierFragment();
        // Pager children are read by index, 0 for badges and 1 for certificates, so reordering the
        // pager's tabs breaks these casts.
        HonorBadgeListFragment badges = (HonorBadgeListFragment) pager.getChildFragmentManager().getFragments().get(0);
        HonorCertificationListFragment certificates = (HonorCertificationListFragment) pager.getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> badges.getListDatas().size() == 1 && certificates.getListDatas().size() == 1);
        assertEquals("学习之星", badges.getListDatas().get(0).getMedal_name());
        assertEquals("新员工培训结业证书", certificates.getListDatas().get(0).getCertificate_name());
    }

    @Test
    public void badgesPageOnPastHonorsWithoutAMedal() {
        // An existing certificate that has a medal supplies the medal object that is deep-copied
        // into the new rows.
        JsonObject seeded = server.table("certificates").first(c -> c.has("medal"));
        List<JsonObject> added = new ArrayList<>();
        // 24 rows for user 1. Even i (0, 2, … 22) get a name and a medal, which makes 12 medal
        // rows; odd i get neither.
        for (int i = 0; i < 24; i++) {
            JsonObject honor = new JsonObject();
            honor.addProperty("user_id", 1);
            if (i % 2 == 0) {
                honor.addProperty("medal_name", "勋章" + i);
                honor.add("medal", seeded.get("medal").deepCopy());
            }
            // insert hands back the stored row, and its id is what the cleanup in finally removes.
            added.add(server.table("certificates").insert(honor));
        }
        try {
            // Counted after the inserts, so it covers the seeded medals plus the 12 new ones. Rows
            // without a medal must not become badges.
            int medals = server.table("certificates").where(c -> ApiServer.getLong(c, "user_id", 0) == 1 && c.has("medal")).size();
            Intent intent = new Intent().putExtra(MineHonorContainerActivity.USER_ID, 1L);
            MineHonorViewPagerFragment pager = Robolectric.buildActivity(MineHonorContainerActivity.class, intent).setup().get().getContanierFragment();
            HonorBadgeListFragment badges = (HonorBadgeListFragment) pager.getChildFragmentManager().getFragments().get(0);
            // >= lets the wait end once loading reaches the count. The exact size and the count of
            // distinct names then catch extra or repeated badges across pages.
            waitUntil(() -> badges.getListDatas().size() >= medals);
            assertEquals(medals, badges.getListDatas().size());
            assertEquals(medals, badges.getListDatas().stream().map(b -> b.getMedal_name()).distinct().count());
        } finally {
            // In finally so that a failure does not leave 24 extra certificates behind for the
            // later tests in this class.
            for (JsonObject honor : added) {
                server.table("certificates").remove(ApiServer.getLong(honor, "id", 0));
            }
        }
    }

    @Test
    public void userBadgesShowWithTheOwnersTitle() {
        Intent intent = new Intent().putExtra(UserHonorActivity.USER_ID, 1L);
        UserHonorActivity activity = Robolectric.buildActivity(UserHonorActivity.class, intent).setup().get();
        UserHonorFragment badges = activity.getContanierFragment();
        waitUntil(() -> badges.getListDatas().size() == 1);
        // Checked only after the single badge has loaded, since the title text is expected
        // alongside it.
        assertTrue(showsText(activity, activity.getString(R.string.mine_honor_)));
    }

    @Test
    public void myTrainingsListTheJoinedAndThePublishedOnes() {
        MineTrainViewPagerFragment pager = Robolectric.buildActivity(MineTrainContainerActivity.class).setup().get().getContanierFragment();
        // Index 0 holds the joined trainings and index 1 the published ones, each expected to have
        // one row.
        TrainListFragment joined = (TrainListFragment) pager.getChildFragmentManager().getFragments().get(0);
        TrainListFragment published = (TrainListFragment) pager.getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> joined.getListDatas().size() == 1 && published.getListDatas().size() == 1);
        assertEquals("季度产品培训", joined.getListDatas().get(0).getTitle());
        assertEquals("安全生产培训", published.getListDatas().get(0).getTitle());
    }

    @Test
    public void fingerHeartsShowTheReceivedCounts() {
        MineFingerHeartContainerActivity activity = Robolectric.buildActivity(MineFingerHeartContainerActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_total_count);
        // The wait is on the total reaching 2; the paid count is read afterwards from the same
        // load.
        waitUntil(() -> "2".contentEquals(total.getText()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_count_paid)).getText().toString());
    }

    @Test
    public void collectionsListTheFavouritedQuestions() {
        // A repository created with new needs its client taken from the app component before
        // collectQA can reach the server.
        QARepository questions = new QARepository();
        questions.mQAClient = AppApplication.AppComponentHolder.getAppComponent().qaclient();
        JsonObject question = server.table("wendas").all().get(0);
        // Favourites the first question as user 1, who was signed in by @Before; this row is not
        // removed afterwards.
        await(questions.collectQA((int) ApiServer.getLong(question, "id", 0), true));

        MineCircleContainerViewPagerFragment pager = Robolectric.buildActivity(MineCircleContainerActivity.class).setup().get().getContanierFragment();
        // Favourite questions are the pager's second child.
        QAListFragment favourites = (QAListFragment) pager.getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> favourites.getListDatas().size() == 1);
        assertEquals(ApiServer.getString(question, "title"), favourites.getListDatas().get(0).getTitle());
    }

    @Test
    public void sharingMyCircleHandsItsNameAndLinkToTheShareSheet() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = activity.getContanierFragment();
        home.selectTab(HomeFragment.TAB_MINE);
        // A one-element array lets the lambda hand out the fragment it finds. The search reruns on
        // each poll until the Mine fragment exists and its circle list is non-empty.
        MineFragment[] mine = new MineFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
                if (fragment instanceof MineFragment) {
                    mine[0] = (MineFragment) fragment;
                }
            }
            return mine[0] != null && mine[0].mMineCircleView.mListData != null && !mine[0].mMineCircleView.mListData.isEmpty();
        });
        CircleListBean circle = mine[0].mMineCircleView.mListData.get(0);
        // Calls the share handler directly, with the head image view as the anchor, and then taps
        // the WeChat entry in the popup that appears.
        mine[0].onShareClick(mine[0].mMineCircleView.findViewById(R.id.iv_head), circle);
        ScreenRunner.tapInPopup(activity.getString(R.string.share_to_wechat));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share Intent in EXTRA_INTENT. Its text must start with the
        // circle name and contain a groups link holding the circle id, and the text doubles as the
        // failure message.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(circle.getName()) && text.contains("groups") && text.contains(String.valueOf(circle.getId())));
    }

    @Test
    public void myTabLinksToAllMyCirclesWhenIAmInMoreThanThree() {
        // Adds three copies of topic 1 under new names, each joined by user 1 as a member, to push
        // the user's circle count past three.
        for (String name : new String[]{"读书会", "跑步圈", "摄影圈"}) {
            JsonObject topic = server.table("topics").require(1).deepCopy();
            // The id is dropped so that insert gives the copy its own id, which is read back for
            // the membership row.
            topic.remove("id");
            topic.addProperty("name", name);
            JsonObject member = new JsonObject();
            member.add("topic_id", server.table("topics").insert(topic).get("id"));
            member.addProperty("user_id", 1);
            member.addProperty("role", "member");
            server.table("topic_members").insert(member);
        }
        // Signs in again now that the memberships exist. These rows stay in the tables after this
        // test.
        signIn();
        // visible() attaches the window, which isShown() needs before it can ever be true.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        activity.findViewById(R.id.tv_home_mine).performClick();
        waitUntil(() -> activity.findViewById(R.id.tv_find_all) != null && activity.findViewById(R.id.tv_find_all).isShown());
        activity.findViewById(R.id.tv_find_all).performClick();
        assertEquals(MineCircleListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPersonalCentreShowsMyFirstJobTitleAndTheOthersInItsPopup() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        activity.findViewById(R.id.tv_home_mine).performClick();
        // Polls until the user block exists and its visible texts include the demo user's name.
        waitUntil(() -> activity.findViewById(R.id.rl_userinfo_container) != null
                && AppRunner.visibleTexts(activity.findViewById(R.id.rl_userinfo_container)).contains("demo"));
        activity.findViewById(R.id.rl_userinfo_container).performClick();
        // The recorded Intent is replayed by hand to build the personal centre, since Robolectric
        // does not launch it.
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        TextView more = center.findViewById(R.id.tv_user_job_title_more);
        // +1 counts the job titles beyond the one shown; the first title must be the one in
        // tv_user_job_title.
        waitUntil(() -> more.isShown() && "+1".contentEquals(more.getText()));
        assertEquals("高级工程师", ((TextView) center.findViewById(R.id.tv_user_job_title)).getText().toString());
        more.performClick();
        // Clicking +1 must bring the other title into the centre's visible texts.
        waitUntil(() -> AppRunner.visibleTexts(center.getWindow().getDecorView()).contains("内训讲师"));
    }

    @Test
    public void yearReportLoadsItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserYearReportActivity.Companion.start(host);
        // The report is built from the Intent that start recorded on the bare host activity.
        Activity report = Robolectric.buildActivity(UserYearReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The SDK WebView is the container's first child. Its getView is cast to the platform
        // WebView so that Robolectric's shadow can report the last loaded URL.
        com.tencent.smtt.sdk.WebView editor = (com.tencent.smtt.sdk.WebView) ((ViewGroup) report.findViewById(R.id.fl_editor_container)).getChildAt(0);
        WebView page = (WebView) editor.getView();
        assertEquals("https://uni-admin.crm.example/common-h5/#/yearReport?dev=0", shadowOf(page).getLastLoadedUrl());
    }
}
