/*
 * Opens the editor screen from a plain host activity. Instead of running the editor's web page,
 * the tests call the interface that page uses directly, then check what the screen hands back. One
 * test checks that sending the HTML finishes the screen with RESULT_OK and stores the HTML and a
 * non-empty picture. The other test hands the screen a picked image and waits until the server's
 * files table gains a row.
 */
package com.evratix.thinksnsplus.modules.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.modules.dynamic.DynamicTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * The rich text editor as the question and activity forms open it: its page talks to the app through the "launcher"
 * bridge.
 */
public class TSEditorTest extends DynamicTestCase {

    /**
     * The editor is started the way a form starts it, with 7, a draft body and the title that the
     * first test expects to see shown.
     */
    private static TSEditorActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TSEditorActivity.Companion.start(host, 7, "<p>草稿</p>", "问题详情");
        return startNext(host, TSEditorActivity.class);
    }

    private static TSRichTextEditor editorOf(Activity screen) {
        // Searches the whole window's view tree for the first TSRichTextEditor; the cast assumes
        // one is present.
        return (TSRichTextEditor) find(screen.getWindow().getDecorView(), v -> v instanceof TSRichTextEditor);
    }

    @Test
    public void saveReturnsThePagesHtmlAndItsPicture() {
        TSEditorActivity screen = open();
        assertTrue(shows(screen, "问题详情"));
        TSRichTextEditor editor = editorOf(screen);

        // Calls the bridge method that the page would call to send its HTML, which makes the
        // screen save and close.
        editor.new TSAndroid4JsInterface().sendContentHTML("<p>新的问题描述</p>");
        waitUntil(screen::isFinishing);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is read from static companion accessors on the application context, not from
        // the result intent.
        assertEquals("<p>新的问题描述</p>", TSRichTextEditor.Companion.getChapterData(context));
        assertTrue(TSRichTextEditor.Companion.getChapterBitmap(context).length > 0);
    }

    @Test
    public void aPictureChosenIsUploaded() throws Exception {
        TSEditorActivity screen = open();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "editor.png");
        // Writes a real 20 by 20 PNG into the cache directory, so that the upload has a readable
        // file at the path given.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageBean image = new ImageBean();
        image.setImgUrl(picture.getAbsolutePath());
        // The row count is taken before the picture is handed over, so that the wait below looks
        // for exactly one new file.
        int before = server.table("files").size();

        screen.getContanierFragment().getPhotoSuccess(Collections.singletonList(image));
        waitUntil(() -> server.table("files").size() == before + 1);
    }
}
