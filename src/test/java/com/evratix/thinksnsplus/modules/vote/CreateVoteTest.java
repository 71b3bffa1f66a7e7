/*
 * Fills in CreateVoteActivity the way a user would and checks what reaches the stub server's votes
 * table. Two tests open the form from a bare host activity through the companion's start with a
 * null second argument. The third enters through the circle screen's post popup and also picks an
 * attachment: it runs MineUploadedAppendixActivity itself and hands that activity's result back to
 * the form. typeOption writes into option rows by position, so rows must have been added with
 * "添加选项" first. The last test checks when the publish button is enabled.
 */
package com.evratix.thinksnsplus.modules.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.appendix.list.uploaded.MineUploadedAppendixActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.vote.create.CreateVoteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CreateVoteTest extends DynamicTestCase {

    private CreateVoteActivity openForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateVoteActivity.Companion.start(host, null);
        return startNext(host, CreateVoteActivity.class);
    }

    private static void typeOption(CreateVoteActivity screen, int row, String text) {
        RecyclerView options = screen.findViewById(R.id.rv_options);
        // Runs pending work first so rows added by the last taps have been laid out; getChildAt
        // counts laid-out children only and gives null for a row that is not there yet.
        idle();
        EditText name = options.getChildAt(row).findViewById(R.id.et_name);
        name.requestFocus();
        name.setText(text);
    }

    @Test
    public void publishesAVoteWithItsOptions() {
        CreateVoteActivity screen = openForm();
        ((EditText) screen.findViewById(R.id.et_title)).setText("周五团建去哪");
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        // Three options are added but only rows 0 and 2 get text, so the empty middle row must be
        // dropped: the saved vote has two entries, with "看电影" second.
        typeOption(screen, 0, "爬山");
        typeOption(screen, 2, "看电影");
        clickText(screen, "多选");
        assertTrue(screen.findViewById(R.id.tv_toolbar_right).isEnabled());

        int before = server.table("votes").size();
        clickText(screen, "发布");
        waitUntil(() -> server.table("votes").size() == before + 1);

        // before is the row count ahead of publishing, so all().get(before) is the vote just
        // added, assuming the server appends.
        JsonObject vote = server.table("votes").all().get(before);
        assertEquals("周五团建去哪", vote.get("title").getAsString());
        // type 1 is what the form sends after "多选" was tapped above.
        assertEquals(1, vote.get("type").getAsInt());
        assertEquals(2, vote.getAsJsonArray("data").size());
        assertEquals("看电影", vote.getAsJsonArray("data").get(1).getAsJsonObject().get("title").getAsString());
        // After a successful publish the form finishes itself.
        waitUntil(screen::isFinishing);
    }

    /**
     * Taps the nearest clickable view around the shown text.
     */
    private static void tap(Activity activity, String text) {
        // Finds the TextView whose text equals the string, then climbs its parents to the first
        // one with a click listener, because the text often sits inside a clickable row.
        View view = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void aVoteFromTheCircleKeepsItsAttachment() {
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.tv_home_mine).performClick();
        waitUntilShows(home, "新员工交流圈");
        tap(home, "新员工交流圈");
        CircleDetailActivity circle = startNext(home, CircleDetailActivity.class);
        View send = circle.findViewById(R.id.btn_send_post);
        waitUntil(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        // The vote entry is picked from the popup that the send-post button opens, so the circle
        // screen starts the form.
        clickInPopup(circle.getString(R.string.vote));
        CreateVoteActivity screen = startNext(circle, CreateVoteActivity.class);
        ((EditText) screen.findViewById(R.id.et_title)).setText("年会节目投票");
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        typeOption(screen, 0, "合唱");
        typeOption(screen, 1, "小品");

        screen.findViewById(R.id.bt_choose_appendix).performClick();
        // The picker is only recorded as started for a result, so the test starts it with the same
        // intent, selects the file, confirms, and feeds its result code and data back through
        // receiveResult.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity files = start(MineUploadedAppendixActivity.class, pick);
        waitUntilShows(files, "员工手册.txt");
        tap(files, "员工手册.txt");
        files.findViewById(R.id.tv_sure_submit).performClick();
        assertTrue(files.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        waitUntilShows(screen, "员工手册.txt");

        int before = server.table("votes").size();
        clickText(screen, "发布");
        waitUntil(() -> server.table("votes").size() == before + 1);
        // The attachment's id is looked up by name in the files table and must equal the new
        // vote's file field.
        long handbook = ApiServer.getLong(server.table("files").first(f -> "员工手册.txt".equals(ApiServer.getString(f, "name"))), "id", 0);
        assertEquals(handbook, ApiServer.getLong(server.table("votes").all().get(before), "file", 0));
    }

    @Test
    public void publishNeedsATitleAndTwoOptionsWithText() {
        CreateVoteActivity screen = openForm();
        clickText(screen, "添加选项");
        clickText(screen, "添加选项");
        typeOption(screen, 0, "甲");
        typeOption(screen, 1, "乙");
        // With two filled options but no title, publishing is disabled; setting the title enables
        // it, and clearing the second option disables it again, so it needs a title plus two
        // options with text.
        assertFalse(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("标题");
        assertTrue(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
        typeOption(screen, 1, "");
        assertFalse(screen.findViewById(R.id.tv_toolbar_right).isEnabled());
    }
}
