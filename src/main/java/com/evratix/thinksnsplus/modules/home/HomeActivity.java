package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The launcher: hosts the home tabs (feed, study, mine).
 */
public class HomeActivity extends TSActivity<IBasePresenter, HomeFragment> {

    @Override
    protected HomeFragment getFragment() {
        return HomeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // The server's settings (names, mall rules, adverts) are kept for the screens that read them
        AppApplication.getInstance().getSystemRepository().getBootstrappersInfoFromServer()
                .subscribe(config -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onBackPressed() {
        if (mContanierFragment == null || !mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }
}
