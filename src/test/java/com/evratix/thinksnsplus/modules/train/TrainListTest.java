/*
 * Drives the trainings screens through the app's own activities and fragments against the stub
 * server held in the inherited server field, checking what each list shows and which activity a
 * tap starts. Each test opens MineTrainContainerActivity, either directly or from the home
 * screen's mine tab. It then waits through tab() until a list holds its one seeded training: tab 0
 * for a training the user joined, tab 1 for one the user published. Starts are checked either from
 * the shadow's next started intent, by class and parcelable extra, or through startNext, which
 * returns the started activity so the test can keep going. The last test edits rows of the
 * server's train_users table, pulls lists to refresh them, and restores both rows in finally.
 */
package com.evratix.thinksnsplus.modules.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.mine.train.MineTrainContainerActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.train.apply_table.ApplyTableContainerActivity;
import com.evratix.thinksnsplus.modules.train.checkin_qr.TrainCheckInCodeActivity;
import com.evratix.thinksnsplus.modules.train.apply_table.ApplyTableViewPagerFragment;
import com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListFragment;
import com.evratix.thinksnsplus.modules.train.apply_table.list.user.ApplyUserListActivity;
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity;
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailFragment;
import com.evratix.thinksnsplus.modules.train.list.TrainListFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * "My trainings" and, for the trainings the user published, their applicants and check-in table.
 */
public class TrainListTest extends DynamicTestCase {

    /**
     * Takes the list fragment at the given position among the container's child fragments and
     * waits until it holds exactly one item, so callers can rely on the seeded training being
     * loaded; a tab whose list settles at any other size never satisfies the wait.
     */
    private static TrainListFragment tab(MineTrainContainerActivity screen, int index) {
        TrainListFragment list = (TrainListFragment) screen.getContanierFragment().getChildFragmentManager().getFragments().get(index);
        waitUntil(() -> list.getListDatas().size() == 1);
        return list;
    }

    /**
     * Starts the trainings container with an intent carrying no extras.
     */
    private static MineTrainContainerActivity mine() {
        return start(MineTrainContainerActivity.class, new Intent());
    }

    @Test
    public void aJoinedTrainingShowsItsStateAndOpensItsDetail() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment joined = tab(screen, 0);
        View name = joined.getView().findViewById(R.id.tv_name);
        waitUntil(name::isShown);
        // The row is taken as the grandparent of the title view, so this relies on tv_name sitting
        // two levels below the clickable item; if the layout nests it differently, the click and
        // the text collection land on the wrong view.
        View row = (View) name.getParent().getParent();
        java.util.List<String> texts = com.evratix.thinksnsplus.AppRunner.visibleTexts(row);
        // The seeded training must show its title together with the "未签到" and "未开始" labels within
        // one row.
        assertTrue(texts.toString(), texts.contains("季度产品培训") && texts.contains("未签到") && texts.contains("未开始"));
        // The time line must read month, day, two spaces, then start and end as hour:minute, e.g.
        // "3月15日  09:00~11:30"; a single space or a one-digit hour fails the pattern, while month
        // and day may have one or more digits.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+月\\d+日  \\d\\d:\\d\\d~\\d\\d:\\d\\d")));

        row.performClick();
        // The click's intent is read from the shadow without running the detail screen; the
        // TrainBean under TRAIN_DATA_KEY must be the same training.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("季度产品培训", detail.<TrainBean>getParcelableExtra(TrainDetailFragment.TRAIN_DATA_KEY).getTitle());
    }

    @Test
    public void theApplyTableListsAllApplicantsWithTheirCheckInAndOpensOne() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment published = tab(screen, 1);
        waitUntil(() -> published.getView().findViewById(R.id.tv_apply).isShown());
        // findViewById returns the first tv_apply in the list, which is the row of the one
        // published training.
        published.getView().findViewById(R.id.tv_apply).performClick();
        ApplyUserListActivity table = startNext(screen, ApplyUserListActivity.class);
        ApplyTableListFragment list = table.getContanierFragment();
        // Waits for both the two applicants in the data and bob's row on screen, since the data
        // count alone does not mean the rows have been drawn.
        waitUntil(() -> list.getListDatas().size() == 2 && shows(table, "bob"));
        // The title, both names and both check-in states must be on screen; the next test shows
        // alice on the checked side and bob on the other.
        assertTrue(shows(table, "报名表") && shows(table, "alice") && shows(table, "已签到") && shows(table, "未签到"));

        // Tapping a name opens that user's personal center with the UserInfoBean under
        // PERSONAL_CENTER_DATA.
        clickText(table, "bob");
        Intent user = shadowOf(table).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("bob", user.<UserInfoBean>getParcelableExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA).getName());
    }

    @Test
    public void theCheckInTableSplitsCheckedFromUnchecked() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment published = tab(screen, 1);
        View open = published.getView().findViewById(R.id.tv_check_in_list);
        waitUntil(open::isShown);
        open.performClick();
        ApplyTableContainerActivity table = startNext(screen, ApplyTableContainerActivity.class);
        ApplyTableViewPagerFragment pager = table.getContanierFragment();
        // The pager's children are taken by position: index 0 holds checked-in applicants and
        // index 1 the rest, as the assertions below require.
        ApplyTableListFragment checked = (ApplyTableListFragment) pager.getChildFragmentManager().getFragments().get(0);
        ApplyTableListFragment unchecked = (ApplyTableListFragment) pager.getChildFragmentManager().getFragments().get(1);
        // Each side gets exactly one of the two applicants, so both lists must have loaded before
        // the names are compared.
        waitUntil(() -> checked.getListDatas().size() == 1 && unchecked.getListDatas().size() == 1);
        assertEquals("alice", checked.getListDatas().get(0).getUser().getName());
        assertEquals("bob", unchecked.getListDatas().get(0).getUser().getName());
        assertTrue(shows(table, "已签到") && shows(table, "未签到"));
    }

    @Test
    public void theOwnerShowsTheCheckInCodeAndSavesItToTheAlbum() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment published = tab(screen, 1);
        View qr = published.getView().findViewById(R.id.iv_qr);
        waitUntil(qr::isShown);
        qr.performClick();
        TrainCheckInCodeActivity code = startNext(screen, TrainCheckInCodeActivity.class);
        ImageView image = code.findViewById(R.id.iv_qr);
        // Saving is only tried once the code image has a drawable.
        waitUntil(() -> image.getDrawable() != null);

        code.findViewById(R.id.tv_save_qr).performClick();
        // Saving must end with the success text "保存成功" on screen.
        waitUntilShows(code, "保存成功");
    }

    @Test
    public void refreshesThatComeBackEmptyClearTheCheckInTableAndMyTrainings() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.getContanierFragment().selectTab(HomeFragment.TAB_MINE);
        // Waits for the mine-training entry to exist and show, because it is not there as soon as
        // the mine tab is selected.
        waitUntil(() -> home.findViewById(R.id.ll_mine_training) != null && home.findViewById(R.id.ll_mine_training).isShown());
        home.findViewById(R.id.ll_mine_training).performClick();
        MineTrainContainerActivity screen = startNext(home, MineTrainContainerActivity.class);
        TrainListFragment joined = tab(screen, 0);
        TrainListFragment published = tab(screen, 1);
        View open = published.getView().findViewById(R.id.tv_check_in_list);
        waitUntil(open::isShown);
        open.performClick();
        ApplyTableContainerActivity table = startNext(screen, ApplyTableContainerActivity.class);
        // Index 1 is the unchecked side, as in the previous test.
        ApplyTableListFragment unchecked = (ApplyTableListFragment) table.getContanierFragment().getChildFragmentManager().getFragments().get(1);
        waitUntil(() -> unchecked.getListDatas().size() == 1);
        // Switches to the unchecked tab so bob's row is on screen before the refresh has to remove
        // it.
        clickText(table, "未签到");
        waitUntil(() -> shows(table, "bob"));

        // bob is user 3's application to published training 2, and mine is user 1's row in
        // training 3, the row that puts a training on the joined tab here; getLong's default of 0
        // keeps rows lacking a field from matching.
        JsonObject bob = server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == 2 && ApiServer.getLong(a, "user_id", 0) == 3);
        JsonObject mine = server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == 3 && ApiServer.getLong(a, "user_id", 0) == 1);
        try {
            // Marking bob checked in on the server is enough for a refresh of the unchecked tab to
            // drop him and leave it empty.
            bob.addProperty("checked", 1);
            pull(unchecked.requireView().findViewById(R.id.rv_list));
            waitUntil(() -> unchecked.getListDatas().isEmpty() && !shows(table, "bob"));

            // Deleting the row by its id makes the joined list come back empty, and the screen
            // must then clear the old training title instead of keeping it.
            server.table("train_users").remove(ApiServer.getLong(mine, "id", 0));
            pull(joined.requireView().findViewById(R.id.rv_list));
            waitUntil(() -> joined.getListDatas().isEmpty() && !shows(screen, "季度产品培训"));
        } finally {
            // Puts bob back to unchecked and reinserts the removed object, so the seeded data is
            // restored even when an assertion above fails.
            bob.addProperty("checked", 0);
            server.table("train_users").insert(mine);
        }
    }

    /**
     * Drags the list down from its top, as a finger pulls it to refresh.
     */
    private static void pull(View list) {
        // All events share the down time t and carry rising event times. The finger goes down at y
        // 100, moves in 20-pixel steps from 120 to 900 (40 moves), and lifts at 900 a second after
        // going down, which makes an 800-pixel drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }
}
