/*
 * Registers the third-party sign-in under the chosen name through AuthRepository and calls
 * registerSuccess when the request succeeds. A failure shows the server's message, and an
 * exception goes to the base presenter's handling.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

public class CompleteAccountPresenter extends AppBasePresenter<CompleteAccountContract.View> implements CompleteAccountContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public CompleteAccountPresenter(CompleteAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void completeAccount(String provider, String accessToken, String name) {
        // isEmpty is true for null or "". The fragment trims the name first, so a name of only
        // spaces also stops here, with a hint and no request sent.
        if (TextUtils.isEmpty(name)) {
            mRootView.showSnackErrorMessage(getString(R.string.complete_account_name_hint));
            return;
        }
        // The request's subscription is kept by the presenter through addSubscrebe.
        addSubscrebe(mAuthRepository.registerByThirdPlatform(provider, accessToken, name).subscribe(new BaseSubscribeForV2<AuthBean>() {
            @Override
            public void onSuccess(AuthBean data) {
                mRootView.registerSuccess();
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
