package com.evratix.thinksnsplus.modules.home.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordActivity;
import com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordFragment;
import com.evratix.thinksnsplus.modules.home.study.detail.StudyDetailActivity;
import com.evratix.thinksnsplus.modules.home.study.detail.StudyDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class StudyTest extends HomeTestCase {

    private StudyDetailFragment openStudyMap() {
        Intent intent = new Intent().putExtra(StudyDetailFragment.STUDY_ID, 1L);
        StudyDetailFragment detail = Robolectric.buildActivity(StudyDetailActivity.class, intent).setup().get().getContanierFragment();
        waitUntil(() -> detail.getListDatas().size() == 4);
        return detail;
    }

    @Test
    public void studyMapShowsItsTasksWithTheUsersProgress() {
        List<StudyMapTaskBean> tasks = openStudyMap().getListDatas();
        assertEquals("direct_courses", tasks.get(0).getType());
        // one of the two exams is passed
        assertEquals(1, tasks.get(1).getData().getCount());
        assertNull(tasks.get(2).getLink());
    }

}
