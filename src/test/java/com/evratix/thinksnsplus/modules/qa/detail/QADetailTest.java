package com.evratix.thinksnsplus.modules.qa.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;

import com.evratix.thinksnsplus.modules.report.ReportActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Q3: question 1 is shown and collected; Q3f: an answer is written from it; Q3b/c/d: delete, report, share.
 */
@RunWith(RobolectricTestRunner.class)
public class QADetailTest {
    private static final String TITLE = "新员工培训要多久？";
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

    private static QADetailActivity openQuestion(long id, String title) {
        AppRunner.signIn();
        Bundle extras = new Bundle();
        extras.putInt(QADetailContainerFragment.QA_DATA_ID_KEY, (int) id);
        QADetailActivity activity = ScreenRunner.start(QADetailActivity.class, extras);
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(activity, title));
        return activity;
    }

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
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        ScreenRunner.tapInPopup(activity.getString(R.string.delete));
        ScreenRunner.idleUntil(activity::isFinishing);
        assertNull(sServer.table("wendas").find(id));
    }

    @Test
    public void theAuthorEditsTheQuestion() {
        long id = question("要修改的问题？", 1);
        sServer.table("wendas").find(id).addProperty("content", "<p>想知道细节。</p>");
        QADetailActivity activity = openQuestion(id, "要修改的问题？");
        activity.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.edit));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        CreateQAActivity form = Robolectric.buildActivity(CreateQAActivity.class, edit.intent).setup().visible().get();
        EditText title = form.findViewById(R.id.et_qa_title);
        ScreenRunner.idleUntil(() -> title.getText().toString().startsWith("要修改的问题"));

        title.setText("改过的问题");
        form.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(form::isFinishing);
        assertEquals("改过的问题？", ApiServer.getString(sServer.table("wendas").find(id), "title"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void othersQuestionIsReported() {
        long id = question("别人的问题？", 2);
        QADetailActivity activity = openQuestion(id, "别人的问题？");
        activity.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.report));
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQuestionIsShared() {
        QADetailActivity activity = openQuestion();
        activity.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.share));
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
        assertEquals("0", collects.getText().toString());

        activity.findViewById(R.id.menu_collect).performClick();
        ScreenRunner.idleUntil(() -> "1".contentEquals(collects.getText()));
        assertNotNull(sServer.table("wenda_favorites").first(f -> ApiServer.getLong(f, "wenda_id", 0) == 1
                && ApiServer.getLong(f, "user_id", 0) == 1));
    }

    @Test
    public void anAnswerIsWrittenFromTheQuestion() {
        QADetailActivity activity = openQuestion();
        activity.findViewById(R.id.tv_menu_comment).performClick();
        ScreenRunner.tapInPopup(activity.getString(R.string.send_word_dynamic));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().visible().get();
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).getEtContent().setText("三天制度，一周跟岗。");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(send::isFinishing);

        JsonObject answer = sServer.table("feeds").first(f -> "三天制度，一周跟岗。".equals(ApiServer.getString(f, "feed_content")));
        assertEquals("wendas", ApiServer.getString(answer, "link_type"));
        assertEquals(1, ApiServer.getLong(answer, "link_id", 0));
    }
}
