package com.evratix.thinksnsplus.modules.login.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface BindPhoneContract {
    interface View extends IBaseView<Presenter> {
        /**
         * @param sent false when the code could not be sent (the reason is shown as an error message)
         */
        void vertifyCodeSent(boolean sent);

        void bindPhoneSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVertifyCode(String phone);

        void bindPhone(String phone, String vertifyCode);
    }
}
