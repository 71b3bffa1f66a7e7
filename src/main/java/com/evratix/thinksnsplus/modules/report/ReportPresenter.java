/*
 * Files a report about one resource. report reads the resource from the view, picks the client
 * call by the resource's type, runs the request on the io scheduler and hands the result back on
 * the main thread. The view must already hold the resource when report is called, since nothing
 * here stores it. Success passes the server's message to reportSuccess, a server refusal goes to
 * an error snack, and a thrown error goes to the base presenter's handleException.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the report to the report call of the resource's client.
 */
public class ReportPresenter extends AppBasePresenter<ReportContract.View> implements ReportContract.Presenter {
    @Inject
    ServiceManager mServiceManager;
    /**
     * The Q&A client is injected on its own; every other type reaches its client through
     * mServiceManager.
     */
    @Inject
    QAClient mQAClient;

    @Inject
    public ReportPresenter(ReportContract.View rootView) {
        super(rootView);
    }

    @Override
    public void report(String reason) {
        ReportResourceBean resource = mRootView.getReportResource();
        String id = resource.getId();
        Observable<ReportResultBean> report;
        // The case labels are bare constants, so this switches on an enum, and a null type throws
        // NullPointerException before any request is built. Any type without its own case falls to
        // default and is filed as goods.
        switch (resource.getType()) {
            case QA:
                report = mQAClient.report(id, reason);
                break;
            case TRAIN:
                report = mServiceManager.getTrainClient().report(id, reason);
                break;
            case DYNAMIC:
                report = mServiceManager.getDynamicClient().reportDynamic(id, reason);
                break;
            case COMMENT:
                report = mServiceManager.getDynamicClient().reportComment(id, reason);
                break;
            case CIRCLE:
                report = mServiceManager.getCircleClient().reportCircle(id, reason);
                break;
            case ACTIVITY:
                report = mServiceManager.getActivitiesClient().reportActivity(id, reason);
                break;
            default:
                report = mServiceManager.getShopClient().reportGoods(id, reason);
                break;
        }
        addSubscrebe(report.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<ReportResultBean>() {
                    @Override
                    public void onSuccess(ReportResultBean data) {
                        mRootView.reportSuccess(data.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }
}
