/*
 * Contract for the report screen. The presenter sends a reason for the resource the view exposes,
 * and the view is told on success.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

public interface ReportContract {
    interface View extends IBaseView<Presenter> {
        ReportResourceBean getReportResource();

        /**
         * @param message the server's answer, shown before the screen closes
         */
        void reportSuccess(String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * ReportFragment calls this with a trimmed, non-empty reason.
         */
        void report(String reason);
    }
}
