/*
 * Supplies the ReportContract.View given at construction, which is what ReportPresenter's injected
 * constructor asks for.
 */
package com.evratix.thinksnsplus.modules.report;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportPresenterModule {
    private final ReportContract.View mView;

    public ReportPresenterModule(ReportContract.View view) {
        mView = view;
    }

    @Provides
    ReportContract.View provideReportContractView() {
        return mView;
    }
}
