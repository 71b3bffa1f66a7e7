/*
 * Hosts the phone-binding screen: start opens it, getFragment supplies its fragment, and
 * componentInject builds the Dagger component for this activity, passing the container fragment to
 * the presenter module so the presenter talks to that fragment as its view.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class BindPhoneActivity extends TSActivity<BindPhonePresenter, BindPhoneFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected BindPhoneFragment getFragment() {
        return new BindPhoneFragment();
    }

    @Override
    protected void componentInject() {
        DaggerBindPhoneComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .bindPhonePresenterModule(new BindPhonePresenterModule(mContanierFragment))
                .build().inject(this);
    }
}
