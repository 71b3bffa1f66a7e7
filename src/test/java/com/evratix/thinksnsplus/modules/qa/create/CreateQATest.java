package com.evratix.thinksnsplus.modules.qa.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailContainerFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Q4: a question is asked (title, content from the editor) and, once published, its detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateQATest {
    private static ApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void aQuestionIsAskedAndOpened() {
        AppRunner.signIn();
        CreateQAActivity activity = ScreenRunner.start(CreateQAActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_qa_title)).setText("试用期多长");
        activity.findViewById(R.id.iv_qa_content).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        TSRichTextEditor.Companion.saveChapterData(activity, "<p>想了解转正流程。</p>");
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent());

        activity.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(activity::isFinishing);

        JsonObject asked = sServer.table("wendas").first(q -> "试用期多长？".equals(ApiServer.getString(q, "title")));
        assertEquals("<p>想了解转正流程。</p>", ApiServer.getString(asked, "content"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QADetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ApiServer.getLong(asked, "id", 0), detail.getIntExtra(QADetailContainerFragment.QA_DATA_ID_KEY, 0));
    }
}
