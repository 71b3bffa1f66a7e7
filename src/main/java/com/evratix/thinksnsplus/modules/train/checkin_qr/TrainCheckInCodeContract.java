/*
 * Pairs the presenter and view roles for the check-in code screen; neither adds methods to its
 * base interface.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface TrainCheckInCodeContract {
    interface Presenter extends IBaseTouristPresenter {
    }

    interface View extends IBaseView<Presenter> {

    }
}
