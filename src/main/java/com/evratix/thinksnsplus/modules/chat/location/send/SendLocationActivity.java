/*
 * Hosts the send-location screen: the static starters launch it for a result with a user name in
 * the extras, componentInject builds its presenter, and getFragment passes those extras on to the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class SendLocationActivity extends TSActivity<SendLocationPresenter, SendLocationFragment> {

    /**
     * Always uses request code 1 and does not store it in the bundle, so the fragment gets no
     * bundle_request_code.
     */
    public static void start(Fragment fragment, Context context, String name) {
        Intent intent = new Intent(context, SendLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_name", name);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * The request code goes both to startActivityForResult and into the extras, so the fragment
     * can read which code it was started with.
     */
    public static void startWithRequestCode(Fragment fragment, String name, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SendLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_name", name);
        bundle.putInt("bundle_request_code", requestCode);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void componentInject() {
        // The container fragment given to the module is what the presenter receives as its view.
        DaggerSendLocationComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendLocationPresenterModule(new SendLocationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public SendLocationFragment getFragment() {
        return SendLocationFragment.newInstance(getIntent().getExtras());
    }
}
