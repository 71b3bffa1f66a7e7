/*
 * Hosts the check-in QR code fragment. start packs a TrainBean into the intent extras, and
 * getFragment hands those extras to a new TrainCheckInCodeFragment. componentInject builds the
 * component with that fragment as the view, so the injected presenter talks to it.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;

public class TrainCheckInCodeActivity extends TSActivity<TrainCheckInCodePresenter, TrainCheckInCodeFragment> {

    public static void start(Context context, TrainBean trainBean) {
        Intent intent = new Intent(context, TrainCheckInCodeActivity.class);
        Bundle bundle = new Bundle();
        // The key is the simple class name, the same key the fragment reads in initData, so both
        // must stay in step.
        bundle.putParcelable(TrainBean.class.getSimpleName(), trainBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerTrainCheckInCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new TrainCheckInCodeModule(mContanierFragment))
                .build().inject(this);
    }

    @Override
    public TrainCheckInCodeFragment getFragment() {
        return new TrainCheckInCodeFragment(getIntent().getExtras());
    }
}
