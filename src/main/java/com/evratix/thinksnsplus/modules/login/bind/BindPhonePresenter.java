/*
 * Both requests are registered through addSubscrebe and answered on the view. getVertifyCode calls
 * vertifyCodeSent in each of its three outcomes, so the fragment can either start its countdown or
 * re-enable its send label, while bindPhone reports only success. Server failures show the
 * returned message in a snackbar, and exceptions go to handleException.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import javax.inject.Inject;

/**
 * Binds a phone to the signed-in account: an SMS code goes to the phone (which no user may have yet), and the code
 * confirms the binding.
 */
public class BindPhonePresenter extends AppBasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    /**
     * Set by field injection after construction, so it cannot be used inside the constructor.
     */
    @Inject
    VertifyCodeRepository mVertifyCodeRepository;

    @Inject
    public BindPhonePresenter(BindPhoneContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String phone) {
        addSubscrebe(mVertifyCodeRepository.getNonMemberVertifyCode(phone).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.vertifyCodeSent(true);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.vertifyCodeSent(false);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                // Exceptions must also re-enable the label, because only vertifyCodeSent(false)
                // does that and the user could not ask for another code otherwise.
                mRootView.vertifyCodeSent(false);
                handleException(throwable);
            }
        }));
    }

    @Override
    public void bindPhone(String phone, String vertifyCode) {
        // The bind uses the user-info repository from the base presenter, not the injected code
        // repository.
        addSubscrebe(getUserInfoRepository().bindPhone(phone, vertifyCode).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.bindPhoneSuccess();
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
