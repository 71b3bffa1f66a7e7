package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CompleteAccountContract {
    interface View extends IBaseView<Presenter> {
        void registerSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Makes a new account named name for the third-party sign-in and signs it in.
         */
        void completeAccount(String provider, String accessToken, String name);
    }
}
