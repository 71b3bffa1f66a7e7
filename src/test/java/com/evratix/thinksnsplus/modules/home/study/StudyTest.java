/*
 * Tests the study map detail, the record form for a custom task, and joining a training from the
 * study tab. openStudyMap opens study 1 and waits for its four tasks. The record tests click the
 * third task's button and fill CommitRecordFragment. They return gallery picks and viewer results
 * by hand through Robolectric's activity results, then check the study_task_users rows on the
 * server. photo writes small PNG files for picking, and rowWithText finds a laid-out schedule row
 * by its text.
 */
package com.evratix.thinksnsplus.modules.home.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordActivity;
import com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordFragment;
import com.evratix.thinksnsplus.modules.home.study.detail.StudyDetailActivity;
import com.evratix.thinksnsplus.modules.home.study.detail.StudyDetailFragment;
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.List;

public class StudyTest extends HomeTestCase {

    private StudyDetailFragment openStudyMap() {
        Intent intent = new Intent().putExtra(StudyDetailFragment.STUDY_ID, 1L);
        StudyDetailFragment detail = Robolectric.buildActivity(StudyDetailActivity.class, intent).setup().get().getContanierFragment();
        // Exactly four tasks; callers index positions 0 to 2 directly.
        waitUntil(() -> detail.getListDatas().size() == 4);
        return detail;
    }

    @Test
    public void studyMapShowsItsTasksWithTheUsersProgress() {
        List<StudyMapTaskBean> tasks = openStudyMap().getListDatas();
        assertEquals("direct_courses", tasks.get(0).getType());
        // one of the two exams is passed
        assertEquals(1, tasks.get(1).getData().getCount());
        // Task 2 is the custom task, which has no link before a record is submitted.
        assertNull(tasks.get(2).getLink());
    }

    @Test
    public void customTaskRecordIsSubmittedForReview() throws IOException {
        StudyDetailFragment detail = openStudyMap();
        // Position 2 is the custom task. Its handle button must read the submit-record text before
        // the form opens.
        View submit = ((RecyclerView) detail.requireView().findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bt_handle);
        assertEquals(detail.getString(R.string.submit_record), ((android.widget.TextView) submit).getText().toString());
        submit.performClick();
        Intent next = shadowOf(detail.requireActivity()).getNextStartedActivity();
        assertEquals(CommitRecordActivity.class.getName(), next.getComponent().getClassName());

        CommitRecordActivity activity = Robolectric.buildActivity(CommitRecordActivity.class, next).setup().get();
        CommitRecordFragment record = activity.getContanierFragment();
        ((UserInfoInroduceInputView) record.requireView().findViewById(R.id.et_feedback_content)).getEtContent().setText("入职一周的收获");
        RecyclerView photos = record.requireView().findViewById(R.id.rv_photo_list);
        // The first photo slot is the add button, and clicking it starts an activity for result
        // that is captured below.
        photos.getChildAt(0).findViewById(R.id.iv_dynamic_img).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // Two URIs in one ClipData, the form a multi-select pick comes back in; the clip's label
        // is left empty.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(photo("a.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(photo("b.png"))));
        // what the system gallery hands back for two pictures
        Intent pickedResult = new Intent();
        pickedResult.setClipData(picked);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, pickedResult);
        // Two pictures plus the add slot make three children.
        waitUntil(() -> photos.getChildCount() == 3);

        // Opens the first picture, unticks it in the viewer and presses done. The viewer finishes,
        // and the list drops from 3 children to 2, one picture plus the add slot.
        photos.getChildAt(0).findViewById(R.id.iv_dynamic_img).performClick();
        ShadowActivity.IntentForResult view = shadowOf(activity).getNextStartedActivityForResult();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, view.intent).setup().get();
        viewer.findViewById(R.id.iv_photo_check).performClick();
        viewer.findViewById(R.id.tv_done).performClick();
        assertTrue(viewer.isFinishing());
        // The viewer's result code and Intent are handed back by hand, since Robolectric does not
        // route results between the two activities.
        shadowOf(activity).receiveResult(view.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        waitUntil(() -> photos.getChildCount() == 2);

        record.requireView().findViewById(R.id.tv_toolbar_right).performClick();
        // Both the new row and the form finishing are awaited, because the submission completes
        // asynchronously.
        waitUntil(() -> server.table("study_task_users").size() == 1);
        waitUntil(activity::isFinishing);
        // Status 0 is the under-review state, and only the one picture left after the removal is
        // stored.
        assertEquals(0, ApiServer.getLong(server.table("study_task_users").all().get(0), "status", -1));
        assertEquals(1, server.table("study_task_users").all().get(0).getAsJsonObject("data").getAsJsonArray("images").size());
        // Once a record exists, the reopened map gives the custom task a link.
        assertTrue(openStudyMap().getListDatas().get(2).getLink() != null);
    }

    @Test
    public void customTaskRecordUnderReviewCanBeResubmittedInAFreshForm() throws IOException {
        // Clears every record first so that the size()==1 wait counts only this test's submission.
        server.table("study_task_users").all().forEach(row -> server.table("study_task_users").remove(ApiServer.getLong(row, "id", 0)));
        StudyDetailFragment detail = openStudyMap();
        ((RecyclerView) detail.requireView().findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bt_handle).performClick();
        CommitRecordActivity activity = Robolectric.buildActivity(CommitRecordActivity.class, shadowOf(detail.requireActivity()).getNextStartedActivity()).setup().get();
        RecyclerView photos = activity.getContanierFragment().requireView().findViewById(R.id.rv_photo_list);
        try {
            photos.getChildAt(0).findViewById(R.id.iv_dynamic_img).performClick();
            ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
            Intent pickedResult = new Intent();
            pickedResult.setClipData(ClipData.newRawUri("", Uri.fromFile(photo("a.png"))));
            shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, pickedResult);
            // One picture plus the add slot. No text is typed, so the record holds the photo
            // alone.
            waitUntil(() -> photos.getChildCount() == 2);
            activity.findViewById(R.id.tv_toolbar_right).performClick();
            waitUntil(() -> server.table("study_task_users").size() == 1);
            waitUntil(activity::isFinishing);
            // one photo and no text
            assertEquals(1, server.table("study_task_users").all().get(0).getAsJsonObject("data").getAsJsonArray("images").size());

            StudyDetailFragment reopened = openStudyMap();
            View underReview = ((RecyclerView) reopened.requireView().findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bt_handle);
            // While a record is under review, the button shows the in-review state instead of the
            // submit text.
            assertEquals(reopened.getString(R.string.certification_state_ing), ((android.widget.TextView) underReview).getText().toString());
            underReview.performClick();
            CommitRecordActivity record = Robolectric.buildActivity(CommitRecordActivity.class, shadowOf(reopened.requireActivity()).getNextStartedActivity()).setup().get();
            android.widget.TextView resubmit = record.findViewById(R.id.tv_toolbar_right);
            assertEquals(record.getString(R.string.re_submit), resubmit.getText().toString());
            assertEquals(View.VISIBLE, resubmit.getVisibility());
            assertTrue("resubmit button is disabled", resubmit.isEnabled());

            // Resubmitting finishes this form and starts a new CommitRecordActivity. The new form
            // must show submit, only the add slot and an enabled text field.
            resubmit.performClick();
            assertTrue(record.isFinishing());
            Intent next = shadowOf(record).getNextStartedActivity();
            assertEquals(CommitRecordActivity.class.getName(), next.getComponent().getClassName());
            CommitRecordActivity fresh = Robolectric.buildActivity(CommitRecordActivity.class, next).setup().get();
            android.widget.TextView submit = fresh.findViewById(R.id.tv_toolbar_right);
            assertEquals(fresh.getString(R.string.submit), submit.getText().toString());
            assertEquals(1, ((RecyclerView) fresh.findViewById(R.id.rv_photo_list)).getChildCount());
            assertTrue(((UserInfoInroduceInputView) fresh.findViewById(R.id.et_feedback_content)).getEtContent().isEnabled());
        } finally {
            // Clears the rows again so later tests in this class start with no records.
            server.table("study_task_users").all().forEach(row -> server.table("study_task_users").remove(ApiServer.getLong(row, "id", 0)));
        }
    }

    @Test
    public void studyTabJoinsAnUpcomingTraining() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.getContanierFragment().selectTab(HomeFragment.TAB_STUDY);
        RecyclerView schedule = activity.findViewById(R.id.rv_class_schedule);
        // Rows appear only after the schedule loads and lays out, so the training row is polled
        // for.
        waitUntil(() -> rowWithText(schedule, "新员工入职培训") != null);
        // The training's id is found by its title in the trains table, so that the join can be
        // recognised on the server.
        long trainId = ApiServer.getLong(server.table("trains").first(t -> "新员工入职培训".equals(ApiServer.getString(t, "title"))), "id", 0);

        // Tapping the status icon joins the training. Success is seen as a train_users row for
        // that training and user 1.
        rowWithText(schedule, "新员工入职培训").findViewById(R.id.iv_status).performClick();
        waitUntil(() -> server.table("train_users").first(a -> ApiServer.getLong(a, "train_id", 0) == trainId
                && ApiServer.getLong(a, "user_id", 0) == 1) != null);
    }

    /**
     * Writes a 40×30 PNG into the cache directory, overwriting any earlier file of the same name.
     */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Looks only at the rows currently laid out as children. It returns null when none shows the
     * text, which the wait above treats as not yet loaded.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
