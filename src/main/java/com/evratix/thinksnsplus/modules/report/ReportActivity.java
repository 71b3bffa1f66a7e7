package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reporting a resource (bundle_report_resource); the commit holds no content for it.
 */
public class ReportActivity extends AppCompatActivity {
    public static final String BUNDLE_REPORT_RESOURCE = "bundle_report_resource";

    public static void startReportActivity(Context context, ReportResourceBean reportResourceBean) {
        context.startActivity(new Intent(context, ReportActivity.class).putExtra(BUNDLE_REPORT_RESOURCE, reportResourceBean));
    }
}
