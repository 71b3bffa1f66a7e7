package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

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
    }

    @Override
    public void onBackPressed() {
        if (mContanierFragment == null || !mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }
}
