/*
 * Checks two exam screens against the server's rows. The first is the user's exam list, with its
 * per-item state and the tap that opens the exam web page. The second is one exam's ranking,
 * sorted by score. Each test builds its activity, takes the container fragment, waits until the
 * list holds exactly three beans, then asserts on those beans or on the Intent that Robolectric
 * recorded.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean;
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity;
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamListFragment;
import com.evratix.thinksnsplus.modules.home.mine.exam.rank.MineExamRankActivity;
import com.evratix.thinksnsplus.modules.home.mine.exam.rank.MineExamRankListFragment;
import com.evratix.thinksnsplus.modules.home.mine.exam.web.ExamWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MineExamTest extends HomeTestCase {

    @Test
    public void myExamsShowEachState() {
        MineExamActivity activity = Robolectric.buildActivity(MineExamActivity.class).setup().get();
        MineExamListFragment list = activity.getContanierFragment();
        // Rows arrive asynchronously. The assertions below expect them in the order under rating,
        // in progress, passed.
        waitUntil(() -> list.getListDatas().size() == 3);
        List<ExamsBean> exams = list.getListDatas();
        assertTrue(exams.get(0).underRating());
        assertTrue(exams.get(1).isDoing());
        assertTrue(exams.get(2).isPass());

        // the exam in progress opens the H5 exam page
        ((RecyclerView) list.requireView().findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started Intent instead of launching it, so the target class and
        // the URL extra are read from the record.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamWebActivity.class.getName(), next.getComponent().getClassName());
        // With an exam id of 7, for example, the URL must end in exam?id=7&answer=0.
        assertTrue(next.getStringExtra(ExamWebActivity.BUNDLE_URL).endsWith("exam?id=" + exams.get(1).getId() + "&answer=0"));
    }

    @Test
    public void rankingListsTheExamsScoresHighestFirst() {
        // Exam id 1 goes in as a long, under the key that the rank fragment's companion exposes.
        Intent intent = new Intent().putExtra(MineExamRankListFragment.Companion.getExamIdKey(), 1L);
        MineExamRankActivity activity = Robolectric.buildActivity(MineExamRankActivity.class, intent).setup().get();
        MineExamRankListFragment list = activity.getContanierFragment();
        waitUntil(() -> list.getListDatas().size() == 3);
        List<ExamRankBean> ranks = list.getListDatas();
        // Highest first: 95, then 90, then 50, and the top row also carries its user's name.
        assertEquals(95, ranks.get(0).getScore());
        assertEquals("alice", ranks.get(0).getUser().getName());
        assertEquals(90, ranks.get(1).getScore());
        assertEquals(50, ranks.get(2).getScore());
    }
}
