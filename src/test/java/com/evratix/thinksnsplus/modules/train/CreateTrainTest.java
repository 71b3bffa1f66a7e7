/*
 * Robolectric tests that drive the create-training form and the screens it opens, against the stub
 * server from DynamicTestCase. Each test opens the form from a bare host activity. Helpers fill
 * its fields, pick a cover, an address, a date and times, then publish and read the new row from
 * the server's "trains" table. A sub-screen started for a result is built from the intent the
 * parent recorded, usually as a parcelled copy. Its result is fed back with receiveResult, so a
 * nested chain must be answered innermost first. Before each test, the click guard's static time
 * is reset, and tap() advances the main looper by a second before every click.
 */
package com.evratix.thinksnsplus.modules.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.train.create.CreateTrainActivity;
import com.evratix.thinksnsplus.modules.train.create.CreateTrainFragment;
import com.evratix.thinksnsplus.modules.train.create.address.ChooseTrainAddressActivity;
import com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentActivity;
import com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type.ChooseDepartmentTypeActivity;
import com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users.ChooseDepartmentUsersActivity;
import com.evratix.thinksnsplus.modules.train.create.choose_department.list.ChooseDepartmentTypeListActivity;
import com.evratix.thinksnsplus.modules.train.create.choose_exam.ChooseExamActivity;
import com.evratix.thinksnsplus.modules.appendix.list.uploaded.MineUploadedAppendixActivity;
import com.evratix.stubserver.CoreRoutes;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.android.controller.ActivityController;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

public class CreateTrainTest extends DynamicTestCase {

    @Before
    public void resetClickGuard() throws ReflectiveOperationException {
        // the app's fast-click guard keeps the last click time across tests, whose clocks start over
        Field last = UIUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        // The field is static, so the receiver is null; zero makes the first tap of each test
        // count as far from any earlier click.
        last.setLong(null, 0);
    }

    private CreateTrainActivity openForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The form's launch is recorded on the host, and startNext then builds the
        // CreateTrainActivity that the host asked for.
        CreateTrainActivity.Companion.start(host, 0);
        return startNext(host, CreateTrainActivity.class);
    }

    /** Taps a form row after the app's fast-click guard has passed. */
    private static void tap(Activity screen, int id) {
        // Moves the paused main looper's clock on by a second, so the guard sees a gap since the
        // last tap; idle() afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        idle();
    }

    /** Turns the shown time picker's hour and minute wheels, then confirms it. */
    private static void pickTime(Activity screen, int hour, int minute) {
        View decor = screen.getWindow().getDecorView();
        // The first NumberPicker in the window's view tree is taken as the hour wheel. The minute
        // wheel is taken as its sibling at index 1, so both must share one parent in that order.
        NumberPicker hours = (NumberPicker) find(decor, v -> v instanceof NumberPicker);
        hours.setValue(hour);
        ((NumberPicker) ((android.view.ViewGroup) hours.getParent()).getChildAt(1)).setValue(minute);
        submitPicker(screen);
    }

    private static void submitPicker(Activity screen) {
        // Searched only in this activity's window, so the picker's confirm button must belong to
        // that window.
        screen.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    /**
     * The join count "20" typed here is what publishesATrainingFromTheForm later reads back as
     * join_limit 20.
     */
    private static void fillText(CreateTrainActivity screen, String title) {
        ((EditText) screen.findViewById(R.id.et_activities_title)).setText(title);
        ((UserInfoInroduceInputView) screen.findViewById(R.id.ui_content)).getEtContent().setText("讲解新版考勤制度");
        ((EditText) screen.findViewById(R.id.et_teacher)).setText("周老师");
        ((EditText) screen.findViewById(R.id.et_join_num)).setText("20");
    }

    private static void pickCover(CreateTrainActivity screen) throws IOException {
        // A 40×30 ARGB_8888 bitmap written as a PNG into the cache directory gives the form a real
        // file to upload as the cover.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageBean image = new ImageBean();
        image.setImgUrl(file.getAbsolutePath());
        // what the photo selector hands back after a pick
        ((CreateTrainFragment) screen.getContanierFragment()).getPhotoSuccess(Collections.singletonList(image));
    }

    private static void chooseAddress(CreateTrainActivity screen) {
        tap(screen, R.id.bt_address);
        // The form asks for the address with startActivityForResult; the recorded request is kept
        // so its result can be routed back to the form.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ChooseTrainAddressActivity address = start(ChooseTrainAddressActivity.class, request.intent);
        tap(address, R.id.tv_address);
        NumberPicker[] areas = new NumberPicker[1];
        // A lambda cannot assign a local variable, so the one-element array carries out the picker
        // found once the area dialog has appeared.
        waitUntil(() -> (areas[0] = (NumberPicker) find(address.getWindow().getDecorView(), v -> v instanceof NumberPicker)) != null);
        // Submitting without turning the wheel keeps its first value, "成都", which
        // publishesATrainingFromTheForm then expects in the area field.
        assertEquals("成都", areas[0].getDisplayedValues()[0]);
        submitPicker(address);
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("天府三街 88 号");
        clickText(address, "确定");
        assertTrue(address.isFinishing());
        // Unlike answer(), this hands back the result intent itself rather than a parcelled copy.
        shadowOf(screen).receiveResult(request.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        idle();
    }

    @Test
    public void publishesATrainingFromTheForm() throws IOException {
        CreateTrainActivity screen = openForm();
        View publish = screen.findViewById(R.id.tv_toolbar_right);
        fillText(screen, "考勤制度培训");
        pickCover(screen);
        chooseAddress(screen);
        tap(screen, R.id.bt_date);
        submitPicker(screen);
        tap(screen, R.id.wv_start_time);
        pickTime(screen, 10, 0);
        // Publish stays disabled with only a start time set and is enabled once an end time is
        // picked too.
        assertFalse(publish.isEnabled());
        tap(screen, R.id.wv_end_time);
        pickTime(screen, 12, 30);
        assertTrue(publish.isEnabled());

        // The pre-publish count doubles as the index of the new row, so all().get(before) assumes
        // the server appends new trains at the end.
        int before = server.table("trains").size();
        publish(screen, before + 1);

        JsonObject train = server.table("trains").all().get(before);
        assertEquals("考勤制度培训", train.get("title").getAsString());
        assertEquals("周老师", train.get("uname").getAsString());
        assertEquals(20, train.get("join_limit").getAsInt());
        assertEquals("成都", train.get("area").getAsString());
        assertEquals("天府三街 88 号", train.get("address").getAsString());
        // The newest "files" row is the cover uploaded by this publish; the train's cover must
        // point at the same storage node.
        JsonObject upload = server.table("files").all().get(server.table("files").size() - 1);
        assertEquals(upload.get("node").getAsString(), train.getAsJsonObject("cover").get("node").getAsString());
        // The times are 10:00 and 12:30, so end minus start is 2.5 × 3,600,000 = 9,000,000 ms,
        // compared with a delta of 0.
        assertEquals(2.5 * 3_600_000, timeOf(train, "end_at") - timeOf(train, "start_at"), 0);
        waitUntil(screen::isFinishing);
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndAFixedOneGoesOut() throws IOException {
        CreateTrainActivity screen = openForm();
        fillText(screen, "消防演练");
        pickCover(screen);
        chooseAddress(screen);
        tap(screen, R.id.bt_date);
        submitPicker(screen);
        tap(screen, R.id.wv_start_time);
        // Picking 15:00 and then 9:00 puts the end before the start, which publish must refuse
        // without adding a row.
        pickTime(screen, 15, 0);
        tap(screen, R.id.wv_end_time);
        pickTime(screen, 9, 0);

        int before = server.table("trains").size();
        clickText(screen, "发布");
        waitUntilShows(screen, "结束时间必须晚于开始时间");
        assertEquals(before, server.table("trains").size());

        tap(screen, R.id.wv_end_time);
        // With the end moved to 16:00, the gap is 1 h, which is 3,600,000 ms, as checked below.
        pickTime(screen, 16, 0);
        publish(screen, before + 1);
        JsonObject train = server.table("trains").all().get(before);
        assertEquals(3_600_000, timeOf(train, "end_at") - timeOf(train, "start_at"), 0);
    }

    @Test
    public void leavingANewFormAsksFirst() {
        CreateTrainActivity screen = openForm();
        clickText(screen, "取消");
        // Cancel on a new form must ask first, and the screen finishes only after "放弃创建" is chosen
        // in the popup.
        clickInPopup("放弃创建");
        assertTrue(screen.isFinishing());
    }

    /** Starts the screen the host asked a result from. */
    private static <T extends Activity> T startForResult(Activity host, Class<T> screen, ShadowActivity.IntentForResult[] request) {
        request[0] = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request[0].intent.getComponent().getClassName());
        return start(screen, delivered(request[0].intent));
    }

    /** The intent as the system hands it over: parcelled, so no extra is shared with the sender. */
    private static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing leaves the parcel's position at the end, so it is rewound before reading or
            // createFromParcel would read nothing.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }

    /** Hands the finished screen's result back to the host. */
    private static void answer(Activity host, ShadowActivity.IntentForResult request, Activity child) {
        assertTrue(child.isFinishing());
        // The result is parcelled too, so the host gets its own copy of the returned extras.
        shadowOf(host).receiveResult(request.intent, shadowOf(child).getResultCode(), delivered(shadowOf(child).getResultIntent()));
        idle();
    }

    private static void clickRow(Activity screen, int row) {
        // Taps a row of the first RecyclerView in the window's view tree; the row index counts
        // laid-out child views.
        RecyclerView list = (RecyclerView) find(screen.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        list.getChildAt(row).performClick();
        idle();
    }

    @Test
    public void bindsAnExamChosenFromTheUsersExams() {
        CreateTrainActivity screen = openForm();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The exam chooser must be opened for a result, and the chosen title then shows on the
        // form.
        tap(screen, R.id.bt_bind_exam);
        ChooseExamActivity exams = startForResult(screen, ChooseExamActivity.class, request);
        waitUntilShows(exams, "安全生产考试");
        clickText(exams, "安全生产考试");
        answer(screen, request[0], exams);
        assertTrue(shows(screen, "安全生产考试"));
    }

    private static ActivityController<ChooseDepartmentActivity> openInvitees(CreateTrainActivity screen, ShadowActivity.IntentForResult[] request) {
        // Invitees can be chosen only after the invite type is selected, so that tap comes before
        // the join-user button.
        tap(screen, R.id.tv_type_invite);
        tap(screen, R.id.bt_join_user);
        request[0] = shadowOf(screen).getNextStartedActivityForResult();
        // Returns the ActivityController rather than the activity so a caller can pause and resume
        // the picker. It waits until the two seeded users, alice and bob, are listed.
        ActivityController<ChooseDepartmentActivity> users = Robolectric.buildActivity(ChooseDepartmentActivity.class, request[0].intent).setup().visible();
        waitUntilShows(users.get(), "alice");
        waitUntilShows(users.get(), "bob");
        return users;
    }

    @Test
    public void invitesChosenUsersAfterUnpickingOneInTheReview() {
        CreateTrainActivity screen = openForm();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ActivityController<ChooseDepartmentActivity> users = openInvitees(screen, request);
        clickText(users.get(), "alice");
        clickText(users.get(), "bob");
        assertTrue(shows(users.get(), "确定(2)"));

        ((RecyclerView) users.get().findViewById(R.id.rv_choosed)).getChildAt(0).performClick();
        ChooseDepartmentUsersActivity review = startNext(users.get(), ChooseDepartmentUsersActivity.class);
        waitUntilShows(review, "bob");
        clickText(review, "bob");
        clickText(review, "确定");
        assertTrue(review.isFinishing());
        // The review screen was finished by hand, so the picker's pause and resume are driven
        // explicitly, as on returning to it; only after that does the count read 1.
        users.pause().resume();
        idle();

        assertTrue(shows(users.get(), "确定(1)"));
        clickText(users.get(), "确定(1)");
        answer(screen, request[0], users.get());
        // The form summarises the invitees as a count, "1人", after only alice was kept.
        assertTrue(shows(screen, "1人"));
    }

    @Test
    public void filtersInviteesByDepartment() {
        CreateTrainActivity screen = openForm();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ChooseDepartmentActivity users = openInvitees(screen, request).get();
        tap(users, R.id.tv_depart);
        ShadowActivity.IntentForResult[] typeRequest = new ShadowActivity.IntentForResult[1];
        // The filter chain is three screens deep: the invitee picker, then department levels, then
        // the department list. Each result is answered innermost first.
        ChooseDepartmentTypeActivity levels = startForResult(users, ChooseDepartmentTypeActivity.class, typeRequest);
        clickRow(levels, 0);
        ShadowActivity.IntentForResult[] listRequest = new ShadowActivity.IntentForResult[1];
        ChooseDepartmentTypeListActivity departments = startForResult(levels, ChooseDepartmentTypeListActivity.class, listRequest);
        waitUntilShows(departments, "人力资源部");
        clickText(departments, "人力资源部");
        answer(levels, listRequest[0], departments);
        assertTrue(shows(levels, "人力资源部"));
        clickText(levels, "确定");
        answer(users, typeRequest[0], levels);

        // After filtering to "人力资源部", alice must leave the list while bob stays.
        waitUntil(() -> !shows(users, "alice"));
        assertTrue(shows(users, "bob"));
    }

    @Test
    public void searchesInviteesByTheWholeNameTyped() {
        CreateTrainActivity screen = openForm();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ChooseDepartmentActivity users = openInvitees(screen, request).get();
        EditText search = users.findViewById(R.id.fragment_search_edittext);
        // The prefixes are typed one by one, as a user would; the last, "alex", matches neither
        // seeded user, so the list must end up empty.
        for (String typed : new String[]{"a", "al", "ale", "alex"}) {
            search.setText(typed);
        }

        waitUntil(() -> users.getContanierFragment().getListDatas().isEmpty());
        assertFalse(shows(users, "alice"));
        assertFalse(shows(users, "bob"));
    }

    @Test
    public void addsAndRemovesAnAttachment() {
        JsonObject file = new JsonObject();
        file.addProperty("user_id", 1);
        file.addProperty("name", "考勤制度.pdf");
        file.addProperty("mime_type", "application/pdf");
        // Seeds a three-byte PDF owned by user 1 on the stub server, so the uploaded-files screen
        // has one file to offer.
        CoreRoutes.storeFile(server, file, new byte[]{1, 2, 3});
        CreateTrainActivity screen = openForm();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        tap(screen, R.id.bt_add_appendix);
        MineUploadedAppendixActivity files = startForResult(screen, MineUploadedAppendixActivity.class, request);
        waitUntilShows(files, "考勤制度.pdf");
        clickText(files, "考勤制度.pdf");
        files.findViewById(R.id.tv_sure_submit).performClick();
        idle();
        answer(screen, request[0], files);
        assertTrue(shows(screen, "考勤制度.pdf"));

        // The close icon on the attachment row removes the attachment from the form again.
        screen.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(shows(screen, "考勤制度.pdf"));
    }

    private static void publish(Activity screen, int trains) {
        clickText(screen, "发布");
        try {
            // A timed-out wait surfaces as an AssertionError, which is replaced by one listing the
            // form's visible texts, such as an error toast.
            waitUntil(() -> server.table("trains").size() == trains);
        } catch (AssertionError e) {
            throw new AssertionError("not published: " + com.evratix.thinksnsplus.AppRunner.visibleTexts(screen.getWindow().getDecorView()));
        }
    }

    private static double timeOf(JsonObject train, String field) {
        // Turns the server's UTC time string into local milliseconds; a double suits assertEquals
        // with a delta.
        return com.evratix.common.utils.TimeUtils.utc2LocalLong(train.get(field).getAsString());
    }
}
