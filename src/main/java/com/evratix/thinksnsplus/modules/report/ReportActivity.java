/*
 * Hosts ReportFragment and wires its presenter. startReportActivity puts the resource under
 * BUNDLE_REPORT_RESOURCE. getFragment passes all intent extras on as the fragment's arguments.
 * componentInject hands the fragment to DaggerReportComponent as the report view.
 */
package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * Reporting a resource (bundle_report_resource): the resource, a reason, submit.
 */
public class ReportActivity extends TSActivity<ReportPresenter, ReportFragment> {
    public static final String BUNDLE_REPORT_RESOURCE = "bundle_report_resource";

    public static void startReportActivity(Context context, ReportResourceBean reportResourceBean) {
        context.startActivity(new Intent(context, ReportActivity.class).putExtra(BUNDLE_REPORT_RESOURCE, reportResourceBean));
    }

    @Override
    protected ReportFragment getFragment() {
        // The fragment reads the resource back with getSerializable under the same key.
        return ReportFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already hold the ReportFragment here, because it becomes the
        // presenter's view.
        DaggerReportComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .reportPresenterModule(new ReportPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
