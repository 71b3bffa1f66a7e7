/*
 * Contract for check-in scanning: the presenter receives a parsed code and reports through
 * trianSignResult whether it worked, with the code and a message.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.train.checkin.QRCodeDataBean;

public interface ScanCodeContract {

    interface View extends IBaseView<Presenter> {
        void trianSignResult(boolean isSuccess, QRCodeDataBean qrCodeData, String message);
    }

    interface Presenter extends IBasePresenter {
        void operateTrianSign(QRCodeDataBean qrCodeData);
    }
}
