/*
 * Sends a check-in request for the id of a scanned QR code through the train repository and
 * reports the outcome to the view through trianSignResult, handing the same QRCodeDataBean back in
 * every case. The repository is set by field injection after the constructor has run, so
 * operateTrianSign must only be called once injection has finished.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.train.checkin.QRCodeDataBean;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import javax.inject.Inject;

@FragmentScoped
public class ScanCodePresenter extends AppBasePresenter<ScanCodeContract.View>
        implements ScanCodeContract.Presenter {

    /**
     * Public because ScanCodePresenter_MembersInjector assigns it directly; it stays null until
     * that injection runs.
     */
    @Inject
    public TrainRepository mTrainRepository;

    @Inject
    public ScanCodePresenter(ScanCodeContract.View rootView) {
        super(rootView);
    }


    @Override
    public void operateTrianSign(final QRCodeDataBean qrCodeData) {
        // The subscription is handed to the base class through addSubscrebe. The view gets true
        // with an empty message on success, and false with an error message in both failure paths.
        addSubscrebe(mTrainRepository.checkIn(qrCodeData.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.trianSignResult(true, qrCodeData, "");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // getMessage() can be null, so the view may receive a null message here.
                        mRootView.trianSignResult(false, qrCodeData, throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.trianSignResult(false, qrCodeData, message);
                    }
                }));
    }
}
