/*
 * Opens the screen that completes a third-party sign-in, and builds its presenter. start puts the
 * provider and token in the intent extras, and CompleteAccountFragment reads them when its button
 * is pressed. componentInject passes the container fragment to the module as the view, so that
 * fragment must already be set when injection runs.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A third-party sign-in (provider, access token) that no account has yet: the user names the new account.
 */
public class CompleteAccountActivity extends TSActivity<CompleteAccountPresenter, CompleteAccountFragment> {
    public static final String BUNDLE_PROVIDER = "provider";
    public static final String BUNDLE_ACCESS_TOKEN = "access_token";

    public static void start(Context context, String provider, String accessToken) {
        context.startActivity(new Intent(context, CompleteAccountActivity.class)
                .putExtra(BUNDLE_PROVIDER, provider)
                .putExtra(BUNDLE_ACCESS_TOKEN, accessToken));
    }

    @Override
    protected CompleteAccountFragment getFragment() {
        return new CompleteAccountFragment();
    }

    @Override
    protected void componentInject() {
        DaggerCompleteAccountComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .completeAccountPresenterModule(new CompleteAccountPresenterModule(mContanierFragment))
                .build().inject(this);
    }
}
