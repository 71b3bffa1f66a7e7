/*
 * Drives the ask-question screen end to end against a stub API server. Each picker (content
 * editor, circle chooser, tag selector) is opened by a click, and its start-for-result intent is
 * checked. A result is then fed back through Robolectric's activity shadow as if that picker had
 * returned. After the title is typed and publish is tapped, the test checks both the stored
 * question row and the intent that opens its detail.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.dynamic.send.choose.circle.ChooseCircleActivity;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.qa.create.selecttag.QASelectTagActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailContainerFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Q4 with Q4b-d: a question is asked with content from the editor (previewed), a chosen circle and tag (shown), and once
 * published with them its detail opens.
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
    public void aQuestionWithContentCircleAndTagIsAskedAndOpened() {
        AppRunner.signIn();
        CreateQAActivity activity = ScreenRunner.start(CreateQAActivity.class, null);
        activity.findViewById(R.id.iv_qa_content).performClick();
        // The click only records a start-for-result, because Robolectric does not launch the
        // editor, so the intent and request code are read from the shadow.
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TSEditorActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(CreateQAFragment.REQUEST_CREATE_CONTENT, editor.requestCode);
        // The editor's content is saved before the result is delivered, so handling the result
        // finds this HTML to show.
        TSRichTextEditor.Companion.saveChapterData(activity, "<p>转正要答辩吗？</p>");
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent());
        // The tip is expected to become INVISIBLE, not GONE, once content exists.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_qa_content_tip).getVisibility());
        TSRichTextEditor preview = activity.findViewById(R.id.webview_qa_content);
        // The preview is checked through the WebView's last loadDataWithBaseURL call, whose data
        // must contain the saved paragraph.
        assertTrue(shadowOf((WebView) preview.getView()).getLastLoadDataWithBaseURL().data.contains("<p>转正要答辩吗？</p>"));

        // The circle sent back is built from the first row of the server's topics table, so the
        // topic_id later asserted on the stored question is a real seeded id.
        JsonObject topic = sServer.table("topics").all().get(0);
        CircleListBean circle = new CircleListBean();
        circle.setId(ApiServer.getLong(topic, "id", 0));
        circle.setName(ApiServer.getString(topic, "name"));
        activity.findViewById(R.id.tv_choose_circle).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseCircleActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The Parcelable cast selects that overload of putExtra, and the extra key must be the one
        // the screen reads.
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().putExtra("circle_list_data", (Parcelable) circle));
        assertEquals(circle.getName(), ((TextView) activity.findViewById(R.id.tv_choose_circle)).getText().toString());

        // The tag is looked up by name in the server's tags table, so the returned bean carries
        // the seeded id.
        JsonObject known = sServer.table("tags").first(t -> "培训".equals(ApiServer.getString(t, "name")));
        UserTagBean tag = new UserTagBean();
        tag.setId(ApiServer.getLong(known, "id", 0));
        tag.setTagName("培训");
        activity.findViewById(R.id.bt_select_tag).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QASelectTagActivity.class.getName(), select.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("bundle_categores_data", (Parcelable) tag));
        assertEquals("培训", ((TextView) activity.findViewById(R.id.bt_select_tag)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_qa_title)).setText("转正答辩");
        // The toolbar's right action publishes the question, and the screen finishing marks that
        // the request has completed.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        ScreenRunner.idleUntil(activity::isFinishing);
        // The stored title is searched with a full-width question mark after the typed text, so
        // publishing is expected to append one.
        JsonObject asked = sServer.table("wendas").first(q -> "转正答辩？".equals(ApiServer.getString(q, "title")));
        assertEquals(circle.getId().longValue(), ApiServer.getLong(asked, "topic_id", 0));
        assertEquals("<p>转正要答辩吗？</p>", ApiServer.getString(asked, "content"));
        assertEquals("培训", ApiServer.getString(asked.getAsJsonArray("tags").get(0).getAsJsonObject(), "name"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QADetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as an int extra under QA_DATA_ID_KEY and is widened here to compare with
        // the stored long id.
        assertEquals(ApiServer.getLong(asked, "id", 0), detail.getIntExtra(QADetailContainerFragment.QA_DATA_ID_KEY, 0));
    }
}
