/*
 * Hosts LoginFragment as its only content; componentInject is left empty, so nothing is injected
 * into this screen.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

public class LoginActivity extends TSActivity<IBasePresenter, LoginFragment> {

    @Override
    protected LoginFragment getFragment() {
        return new LoginFragment();
    }

    @Override
    protected void componentInject() {
    }
}
