/*
 * Hosts CreateCircleFragment with null arguments, so this entry always opens the form in create
 * mode. start needs only a context, and componentInject injects nothing because the fragment
 * builds its own repositories.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Creating a circle; a created circle opens in its detail screen.
 */
public class CreateCircleActivity extends TSActivity<IBasePresenter, CreateCircleFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateCircleActivity.class));
    }

    @Override
    protected CreateCircleFragment getFragment() {
        return CreateCircleFragment.newInstance(null);
    }

    @Override
    protected void componentInject() {
    }
}
