/*
 * Drives the report flow from the home screen against the stub server that HomeTestCase exposes as
 * server. Each test inserts a row owned by user 2, finds its list row and opens the report entry
 * through a popup. It then submits through the report helper. The outcome is checked on screen and
 * in the server's reports table, which reportOf searches by the row's type and id. The question
 * test also shows that a blank reason is refused and stores nothing.
 */
package com.evratix.thinksnsplus.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppRunner;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.ScreenRunner;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeTestCase;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Reporting from the home feed: a recommended question from its detail, a feed from its more sheet.
 */
public class ReportTest extends HomeTestCase {

    /**
     * Builds the report screen from the intent the source activity started last, so it must come
     * right after the tap that opened it. It then types the reason and presses the toolbar's right
     * button to submit.
     */
    private static ReportActivity report(android.app.Activity from, String reason) {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        ((EditText) report.findViewById(R.id.et_report_reason)).setText(reason);
        report.findViewById(R.id.tv_toolbar_right).performClick();
        return report;
    }

    /**
     * The list row that shows the text.
     */
    private static View rowWith(View root, String text) {
        // Searches depth first in child order and returns the first match. From the matching
        // TextView it climbs parents until one's parent is a RecyclerView, which gives the item
        // view the list holds; the match must sit inside a RecyclerView for this climb to end.
        // Returns null when no TextView has exactly the text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            while (!(root.getParent() instanceof RecyclerView)) {
                root = (View) root.getParent();
            }
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first report row whose reportable_type equals type and whose reportable_id
     * equals id; a missing reportable_id reads as 0. The tests expect null when none matches.
     */
    private static JsonObject reportOf(String type, long id) {
        return server.table("reports").first(r -> type.equals(ApiServer.getString(r, "reportable_type"))
                && ApiServer.getLong(r, "reportable_id", 0) == id);
    }

    @Test
    public void aQuestionIsReportedWithATypedReasonAndNotWithout() {
        JsonObject row = new JsonObject();
        row.addProperty("title", "别人的问题？");
        row.addProperty("author_id", 2);
        // The new question's id is read from the inserted row and defaults to 0 if the row has no
        // id.
        long id = ApiServer.getLong(server.table("wendas").insert(row), "id", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView qa = home.findViewById(R.id.rv_qa);
        // Waits on the QA list's visible texts before looking up the row to tap.
        ScreenRunner.idleUntil(() -> AppRunner.visibleTexts(qa).contains("别人的问题？"));
        rowWith(qa, "别人的问题？").performClick();
        QADetailActivity detail = Robolectric.buildActivity(QADetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(detail, "别人的问题？"));
        detail.findViewById(R.id.menu_more).performClick();
        ScreenRunner.tapInPopup(detail.getString(R.string.report));

        // A single space counts as no reason: the screen shows the empty-reason message, no report
        // reaches the server, and the screen stays open showing the question.
        ReportActivity report = report(detail, " ");
        assertTrue(ScreenRunner.shows(report, report.getString(R.string.report_reason_empty)));
        assertNull(reportOf("wendas", id));
        assertTrue(ScreenRunner.shows(report, "别人的问题？"));
        ((EditText) report.findViewById(R.id.et_report_reason)).setText("与工作无关");
        report.findViewById(R.id.tv_toolbar_right).performClick();
        // After a real reason is entered, the server stores it and the screen is expected to
        // finish.
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(report, "举报成功"));
        assertTrue(ScreenRunner.shows(report, "举报成功"));
        assertEquals("与工作无关", ApiServer.getString(reportOf("wendas", id), "reason"));
        ScreenRunner.idleUntil(report::isFinishing);
        assertTrue(report.isFinishing());
    }

    @Test
    public void aFeedIsReportedFromItsMoreSheet() {
        JsonObject row = new JsonObject();
        row.addProperty("feed_content", "周末一起去爬山");
        row.addProperty("user_id", 2);
        row.addProperty("feed_mark", 3_000_000L);
        row.addProperty("feed_digg_count", 0);
        row.addProperty("feed_comment_count", 0);
        row.add("images", new JsonArray());
        long id = ApiServer.getLong(server.table("feeds").insert(row), "id", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ScreenRunner.idleUntil(() -> ScreenRunner.shows(home, "周末一起去爬山"));
        // The more button is looked up inside the row that holds the feed text, not across the
        // whole window.
        rowWith(home.getWindow().getDecorView(), "周末一起去爬山").findViewById(R.id.iv_more).performClick();
        ScreenRunner.tapInPopup(home.getString(R.string.report));

        ReportActivity report = report(home, "广告");
        assertTrue(ScreenRunner.shows(report, "周末一起去爬山"));
        // This submit is not awaited on screen, so the test waits for the report row to appear on
        // the server.
        ScreenRunner.idleUntil(() -> reportOf("feeds", id) != null);
        assertNotNull(reportOf("feeds", id));
        assertEquals("广告", ApiServer.getString(reportOf("feeds", id), "reason"));
    }
}
