/*
 * Exercises the question detail screen against a stub API server, whose tables the tests seed
 * directly before each screen opens. openQuestion signs in, starts QADetailActivity with the
 * question id as an int extra, and idles until the title is shown. The question and answer helpers
 * insert rows with just the fields each test needs. Most actions go through the more menu or
 * popups via ScreenRunner.tapInPopup. Outcomes are checked in the server's tables or in intents
 * captured by Robolectric shadows, and screens those intents name are built by hand.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment;
import com.evratix.thinksnsplus.modules.qa.list.tag.QATagActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Q3: question 1 is shown and collected; Q3f: an answer is written from it; Q3b/d: delete, share (the report is in ReportTest);
 * Q3g-k: content toggle, tag/author taps, pull to refresh, the answer tabs with adoption and comment sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class QADetailTest {
    /**
     * The title of seeded question 1, used both to wait for the screen and to check the shared
     * text.
     */
    private static final String TITLE = "新员工培训要多久？";
    /**
     * Rows inserted by one test stay for the rest of the class, so tests use distinct titles and
     * never rely on row counts beyond their own question's answers.
     */
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    private static QADetailActivity openQuestion() {
        return openQuestion(1, TITLE);
    }

    /**
     * The id is cast to int because the screen reads it as an int extra; ids above the int range
     * would not survive the cast.
     */
    private static QADetailActivity openQuestion(long id, String title) {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        extras.putInt(QADetailContainerFragment.QA_DATA_ID_KEY, (int) id);
        QADetailActivity activity = ScreenRunner.start(QADetailActivity.class, extras);
        // Waiting for the title means the detail request has returned and bound, so callers may
        // use the views at once.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, title));
        return activity;
    }

    /**
     * Author 1 is the signed-in user in the tests that need owner actions such as delete, edit or
     * adopt, and author 2 is someone else.
     */
    private static long question(String title, long author) {
        JsonObject question = new JsonObject();
        question.addProperty("title", title);
        question.addProperty("author_id", author);
        return ApiServer.getLong(sServer.table("wendas").insert(question), "id", 0);
    }

    @Test
    public void theAuthorDeletesTheQuestion() {
        long id = question("要删除的问题？", 1);
        QADetailActivity activity = openQuestion(id, "要删除的问题？");
        activity.findViewById(R.id.menu_more).performClick();
        // The first tap picks delete in the more menu, and the second confirms it in the popup
        // that follows.
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        ScreenRunner.idleUntil(activity::isFinishing);
        assertNull(sServer.table("wendas").find(id));
    }

    @Test
    public void theAuthorEditsTheQuestion() {
        long id = question("要修改的问题？", 1);
        // Content is added to the inserted row before the screen opens, so the edit form has
        // content to load along with the title.
        sServer.table("wendas").find(id).addProperty("content", "<p>想知道细节。</p>");
        QADetailActivity activity = openQuestion(id, "要修改的问题？");
        activity.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.edit));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the edit form is built from it to run
        // the real edit flow.
        CreateQAActivity form = Robolectric.buildActivity(CreateQAActivity.class, edit.intent).setup().visible().get();
        EditText title = form.findViewById(R.id.et_qa_title);
        // The form's title is filled asynchronously, so the test waits before overwriting it, or
        // the loaded title could replace the new text.
        ScreenRunner.idleUntil(() -> title.getText().toString().startsWith("要修改的问题"));

        title.setText("改过的问题");
        form.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(form::isFinishing);
        // As when asking, the saved title gains a trailing full-width question mark.
        assertEquals("改过的问题？", ApiServer.getString(sServer.table("wendas").find(id), "title"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theQuestionIsShared() {
        QADetailActivity activity = openQuestion();
        activity.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.share));
        // Item 2 of the share dialog is expected to lead to the system chooser whose inner send
        // intent carries the title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(TITLE));
    }

    @Test
    public void theQuestionIsShownAndCollected() {
        QADetailActivity activity = openQuestion();
        TextView collects = activity.findViewById(R.id.tv_menu_collect);
        // Question 1 starts with zero collections, so one tap must show exactly "1".
        assertEquals("0", collects.getText().toString());

        activity.findViewById(R.id.menu_collect).performClick();
        ScreenRunner.idleUntil(() -> "1".contentEquals(collects.getText()));
        // The server must also hold a favorite linking question 1 to user 1, not only the updated
        // counter.
        assertNotNull(sServer.table("wenda_favorites").first(f -> ApiServer.getLong(f, "wenda_id", 0) == 1
                && ApiServer.getLong(f, "user_id", 0) == 1));
    }

    @Test
    public void anAnswerIsWrittenFromTheQuestion() {
        QADetailActivity activity = openQuestion();
        activity.findViewById(R.id.tv_menu_comment).performClick();
        // The comment button offers a popup, and this entry opens SendDynamicActivity to write the
        // answer.
        ScreenRunner.tapInPopup(activity.getString(R.string.send_word_dynamic));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().visible().get();
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).getEtContent().setText("三天制度，一周跟岗。");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(send::isFinishing);

        JsonObject answer = sServer.table("feeds").first(f -> "三天制度，一周跟岗。".equals(ApiServer.getString(f, "feed_content")));
        assertEquals("wendas", ApiServer.getString(answer, "link_type"));
        // The answer is stored as a feed linked back to the question by link_type "wendas" and
        // link_id 1.
        assertEquals(1, ApiServer.getLong(answer, "link_id", 0));
    }

    /**
     * Builds a feed row owned by user 2 and linked to the question. feed_mark is 2,000,000 plus
     * the current feeds size, so it differs on each insert (2000005 when five rows exist). likes
     * sets feed_digg_count, which decides the order in the hot tab.
     */
    private static long answer(long question, String content, int likes) {
        JsonObject feed = new JsonObject();
        feed.addProperty("feed_content", content);
        feed.addProperty("user_id", 2);
        feed.addProperty("link_type", "wendas");
        feed.addProperty("link_id", question);
        feed.addProperty("adoption", false);
        feed.addProperty("feed_mark", 2_000_000L + sServer.table("feeds").size());
        feed.addProperty("feed_digg_count", likes);
        feed.addProperty("feed_comment_count", 0);
        feed.add("images", new JsonArray());
        return ApiServer.getLong(sServer.table("feeds").insert(feed), "id", 0);
    }

    /**
     * Finds the answer tab whose dynamic type matches, among the container's child fragments,
     * failing the test when none does.
     */
    private static QADynamicFragment answers(QADetailActivity activity, String type) {
        for (Fragment tab : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (tab instanceof QADynamicFragment && type.equals(((QADynamicFragment) tab).getDynamicType())) {
                return (QADynamicFragment) tab;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void theContentExpandsAndCollapses() throws InterruptedException {
        QADetailActivity activity = openQuestion();
        TSRichTextEditor content = activity.findViewById(R.id.rt_qa_content);
        TextView showAll = activity.findViewById(R.id.tv_qa_show_all);
        ((TSRichTextEditor.TSAndroid4JsInterface) shadowOf((WebView) content.getView()).getJavascriptInterface("launcher")).setDocSize("{\"height\":400}");
        ScreenRunner.idleUntil(() -> showAll.getVisibility() == View.VISIBLE);
        // A 400-high document leaves the content collapsed at 120 dp, with the show-all toggle
        // visible.
        assertEquals(ConvertUtils.dp2px(activity, 120), content.getLayoutParams().height);

        showAll.performClick();
        ScreenRunner.idleUntil(() -> content.getLayoutParams().height == ConvertUtils.dp2px(activity, 400));
        assertEquals(activity.getString(R.string.pack_up_all), showAll.getText().toString());
        // The second tap comes only after more than a second of real time.
        Thread.sleep(1100);
        showAll.performClick();
        ScreenRunner.idleUntil(() -> content.getLayoutParams().height == ConvertUtils.dp2px(activity, 120));
        assertEquals(activity.getString(R.string.open_all), showAll.getText().toString());
    }

    @Test
    public void theTagAndTheAuthorOpenTheirPages() {
        long id = question("有标签的问题？", 2);
        JsonObject tag = sServer.table("tags").first(t -> "入职".equals(ApiServer.getString(t, "name")));
        JsonArray tags = new JsonArray();
        // deepCopy keeps the question's tag array from sharing the JsonObject held in the tags
        // table.
        tags.add(tag.deepCopy());
        sServer.table("wendas").find(id).add("tags", tags);
        QADetailActivity activity = openQuestion(id, "有标签的问题？");

        // Tapping the title area opens the tag's page for the question's first tag, named here by
        // its name.
        activity.findViewById(R.id.tv_qa_title_answer).performClick();
        Intent tagPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(QATagActivity.class.getName(), tagPage.getComponent().getClassName());
        assertEquals("入职", tagPage.<UserTagBean>getParcelableExtra(QAListFragment.KEY_TAG).getTagName());
        // Both the portrait and the name must open the author's center for user 2, each checked
        // with its own captured intent.
        for (int view : new int[]{R.id.iv_user_portrait, R.id.tv_user_name}) {
            activity.findViewById(view).performClick();
            Intent person = shadowOf(activity).getNextStartedActivity();
            assertEquals(PersonalCenterActivity.class.getName(), person.getComponent().getClassName());
            assertEquals(2L, (long) person.<UserInfoBean>getParcelableExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA).getUser_id());
        }
    }

    @Test
    public void pullingDownRefreshesTheVisibleAnswers() {
        long id = question("刷新的问题？", 2);
        answer(id, "第一个回答", 0);
        QADetailActivity activity = openQuestion(id, "刷新的问题？");
        QADynamicFragment hot = answers(activity, "qa_detial_hot");
        ScreenRunner.idleUntil(() -> hot.getListDatas().size() == 1);
        // Inserted after the first load, this answer can appear only through a refresh.
        answer(id, "后来的回答", 0);

        RecyclerView list = hot.requireView().findViewById(R.id.rv_list);
        // Synthesizes a drag from y 100 to 900: 40 move events in 20-pixel steps, each timed y
        // milliseconds after the down event, then an up event at 1000 ms.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        ScreenRunner.idleUntil(() -> hot.getListDatas().size() == 2);
        assertTrue(ScreenRunner.shows(activity, "后来的回答"));
    }

    @Test
    public void theAskerAdoptsAnAnswerAndOpensItsComments() {
        long id = question("谁来回答？", 1);
        sServer.table("wendas").find(id).addProperty("adoption", false);
        long liked = answer(id, "先看制度。", 3);
        // With three likes against zero, the liked answer heads the hot tab; inserted last, the
        // latest answer heads the new tab.
        long latest = answer(id, "再跟岗一周。", 0);
        QADetailActivity activity = openQuestion(id, "谁来回答？");
        QADynamicFragment hot = answers(activity, "qa_detial_hot");
        QADynamicFragment fresh = answers(activity, "qa_detail_new");
        ScreenRunner.idleUntil(() -> hot.getListDatas().size() == 2 && fresh.getListDatas().size() == 2);
        assertEquals(liked, (long) hot.getListDatas().get(0).getId());
        assertEquals(latest, (long) fresh.getListDatas().get(0).getId());

        RecyclerView list = hot.requireView().findViewById(R.id.rv_list);
        // The more button on the first hot row belongs to the liked answer, so that is the one
        // adopted.
        ScreenRunner.row(list, 0).findViewById(R.id.iv_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.adopt_answer));
        // Adoption needs a confirming tap after the menu choice.
        ScreenRunner.tapInPopup(activity.getString(R.string.determine));
        ScreenRunner.idleUntil(() -> hot.getListDatas().get(0).getAdoption());
        assertTrue(sServer.table("wendas").find(id).get("adoption").getAsBoolean());
        // Adoption must be marked on both the question row and the adopted feed row.
        assertTrue(sServer.table("feeds").find(liked).get("adoption").getAsBoolean());

        // The comment entry of the adopted row opens DynamicCommentFragment in the comment_content
        // container, showing the empty-list text since the answer has no comments.
        ScreenRunner.row(list, 0).findViewById(R.id.ll_comment).performClick();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, "还没有评论"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.comment_content) instanceof DynamicCommentFragment);
    }
}
