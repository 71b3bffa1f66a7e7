/*
 * The base presenter for the app's screens. It takes the signed-in state and the user repository
 * from AppApplication rather than from injection. System settings are read through
 * SystemRepository's static calls with the presenter's context. A database helper for user info is
 * made lazily and kept. Error and tourist handling both go through the view, mRootView.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * The app's presenter: the shared repository, the signed-in user, the system settings and the tourist check.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {
    @Inject
    protected BaseDynamicRepository baseDynamicRepository;
    private UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    protected UserInfoRepository getUserInfoRepository() {
        // Returns the application's injected repository, so it is null until AppApplication has
        // called inject on itself.
        return AppApplication.getInstance().getUserInfoRepository();
    }

    protected UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        // Made on first use and then reused by this presenter; it needs mContext to be set by
        // then.
        if (mUserInfoBeanGreenDao == null) {
            mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(mContext);
        }
        return mUserInfoBeanGreenDao;
    }

    public boolean isTourist() {
        return AppApplication.getInstance().getAuthRepository().isTourist();
    }

    /**
     * @return true for a tourist, who gets the login pop
     */
    public boolean handleTouristControl() {
        if (isTourist()) {
            // The view shows the login pop. Callers stop their action when this returns true.
            mRootView.showLoginPop();
            return true;
        }
        return false;
    }

    /**
     * A request failed without a server message: the view says the network is not working.
     */
    protected void handleException(Throwable throwable) {
        // The stack goes to the system log, and the view gets the same network-error text whatever
        // the cause.
        throwable.printStackTrace();
        mRootView.showSnackErrorMessage(getString(R.string.framework_net_error));
    }

    @Override
    public String getGoldName() {
        return SystemRepository.getGoldName(mContext);
    }

    @Override
    public SystemConfigBean getSystemConfigBean() {
        return SystemRepository.getSystemConfig(mContext);
    }

    @Override
    public long currency2Fen(long currency) {
        // Multiplying before dividing keeps precision. With a ratio of 100, 250 stays 250; with a
        // ratio of 3, 10 gives 1000 / 3 = 333. A ratio of 0 or below is treated as 1.
        return currency * 100 / Math.max(getSystemConfigBean().getCurrencyRatio(), 1);
    }
}
