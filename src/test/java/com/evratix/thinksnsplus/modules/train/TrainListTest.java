package com.evratix.thinksnsplus.modules.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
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

import org.junit.Test;

/**
 * "My trainings" and, for the trainings the user published, their applicants and check-in table.
 */
public class TrainListTest extends DynamicTestCase {

    private static TrainListFragment tab(MineTrainContainerActivity screen, int index) {
        TrainListFragment list = (TrainListFragment) screen.getContanierFragment().getChildFragmentManager().getFragments().get(index);
        waitUntil(() -> list.getListDatas().size() == 1);
        return list;
    }

    private static MineTrainContainerActivity mine() {
        return start(MineTrainContainerActivity.class, new Intent());
    }

    @Test
    public void aJoinedTrainingShowsItsStateAndOpensItsDetail() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment joined = tab(screen, 0);
        View name = joined.getView().findViewById(R.id.tv_name);
        waitUntil(name::isShown);
        View row = (View) name.getParent().getParent();
        java.util.List<String> texts = com.evratix.thinksnsplus.AppRunner.visibleTexts(row);
        assertTrue(texts.toString(), texts.contains("季度产品培训") && texts.contains("未签到") && texts.contains("未开始"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+月\\d+日  \\d\\d:\\d\\d~\\d\\d:\\d\\d")));

        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("季度产品培训", detail.<TrainBean>getParcelableExtra(TrainDetailFragment.TRAIN_DATA_KEY).getTitle());
    }

    @Test
    public void theApplyTableListsAllApplicantsWithTheirCheckInAndOpensOne() {
        MineTrainContainerActivity screen = mine();
        TrainListFragment published = tab(screen, 1);
        waitUntil(() -> published.getView().findViewById(R.id.tv_apply).isShown());
        published.getView().findViewById(R.id.tv_apply).performClick();
        ApplyUserListActivity table = startNext(screen, ApplyUserListActivity.class);
        ApplyTableListFragment list = table.getContanierFragment();
        waitUntil(() -> list.getListDatas().size() == 2 && shows(table, "bob"));
        assertTrue(shows(table, "报名表") && shows(table, "alice") && shows(table, "已签到") && shows(table, "未签到"));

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
        ApplyTableListFragment checked = (ApplyTableListFragment) pager.getChildFragmentManager().getFragments().get(0);
        ApplyTableListFragment unchecked = (ApplyTableListFragment) pager.getChildFragmentManager().getFragments().get(1);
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
        waitUntil(() -> image.getDrawable() != null);

        code.findViewById(R.id.tv_save_qr).performClick();
        waitUntilShows(code, "保存成功");
    }
}
