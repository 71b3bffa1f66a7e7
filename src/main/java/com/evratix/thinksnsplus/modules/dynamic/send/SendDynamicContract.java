package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

public interface SendDynamicContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The feed is published; the screen closes.
         */
        void sendDynamicComplete();

        /**
         * Publishing failed; the screen stays, so the user can publish again.
         */
        void sendDynamicFailed(String message);
    }

    interface Presenter extends IBasePresenter {
        void sendDynamicV2(SendDynamicDataBeanV2 dynamic);
    }
}
