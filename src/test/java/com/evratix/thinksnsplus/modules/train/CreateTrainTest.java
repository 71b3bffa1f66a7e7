package com.evratix.thinksnsplus.modules.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
        last.setLong(null, 0);
    }

    private CreateTrainActivity openForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateTrainActivity.Companion.start(host, 0);
        return startNext(host, CreateTrainActivity.class);
    }

    /** Taps a form row after the app's fast-click guard has passed. */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        idle();
    }

    /** Turns the shown time picker's hour and minute wheels, then confirms it. */
    private static void pickTime(Activity screen, int hour, int minute) {
        View decor = screen.getWindow().getDecorView();
        NumberPicker hours = (NumberPicker) find(decor, v -> v instanceof NumberPicker);
        hours.setValue(hour);
        ((NumberPicker) ((android.view.ViewGroup) hours.getParent()).getChildAt(1)).setValue(minute);
        submitPicker(screen);
    }

    private static void submitPicker(Activity screen) {
        screen.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static void fillText(CreateTrainActivity screen, String title) {
        ((EditText) screen.findViewById(R.id.et_activities_title)).setText(title);
        ((UserInfoInroduceInputView) screen.findViewById(R.id.ui_content)).getEtContent().setText("讲解新版考勤制度");
        ((EditText) screen.findViewById(R.id.et_teacher)).setText("周老师");
        ((EditText) screen.findViewById(R.id.et_join_num)).setText("20");
    }

    private static void pickCover(CreateTrainActivity screen) throws IOException {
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
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ChooseTrainAddressActivity address = start(ChooseTrainAddressActivity.class, request.intent);
        tap(address, R.id.tv_address);
        NumberPicker[] areas = new NumberPicker[1];
        waitUntil(() -> (areas[0] = (NumberPicker) find(address.getWindow().getDecorView(), v -> v instanceof NumberPicker)) != null);
        assertEquals("成都", areas[0].getDisplayedValues()[0]);
        submitPicker(address);
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("天府三街 88 号");
        clickText(address, "确定");
        assertTrue(address.isFinishing());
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
        assertFalse(publish.isEnabled());
        tap(screen, R.id.wv_end_time);
        pickTime(screen, 12, 30);
        assertTrue(publish.isEnabled());

        int before = server.table("trains").size();
        publish(screen, before + 1);

        JsonObject train = server.table("trains").all().get(before);
        assertEquals("考勤制度培训", train.get("title").getAsString());
        assertEquals("周老师", train.get("uname").getAsString());
        assertEquals(20, train.get("join_limit").getAsInt());
        assertEquals("成都", train.get("area").getAsString());
        assertEquals("天府三街 88 号", train.get("address").getAsString());
        JsonObject upload = server.table("files").all().get(server.table("files").size() - 1);
        assertEquals(upload.get("node").getAsString(), train.getAsJsonObject("cover").get("node").getAsString());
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
        pickTime(screen, 15, 0);
        tap(screen, R.id.wv_end_time);
        pickTime(screen, 9, 0);

        int before = server.table("trains").size();
        clickText(screen, "发布");
        waitUntilShows(screen, "结束时间必须晚于开始时间");
        assertEquals(before, server.table("trains").size());

        tap(screen, R.id.wv_end_time);
        pickTime(screen, 16, 0);
        publish(screen, before + 1);
        JsonObject train = server.table("trains").all().get(before);
        assertEquals(3_600_000, timeOf(train, "end_at") - timeOf(train, "start_at"), 0);
    }

    @Test
    public void leavingANewFormAsksFirst() {
        CreateTrainActivity screen = openForm();
        clickText(screen, "取消");
        clickInPopup("放弃创建");
        assertTrue(screen.isFinishing());
    }

    private static void publish(Activity screen, int trains) {
        clickText(screen, "发布");
        try {
            waitUntil(() -> server.table("trains").size() == trains);
        } catch (AssertionError e) {
            throw new AssertionError("not published: " + com.evratix.thinksnsplus.AppRunner.visibleTexts(screen.getWindow().getDecorView()));
        }
    }

    private static double timeOf(JsonObject train, String field) {
        return com.evratix.common.utils.TimeUtils.utc2LocalLong(train.get(field).getAsString());
    }
}
