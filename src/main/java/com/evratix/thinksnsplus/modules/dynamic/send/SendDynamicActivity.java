/*
 * Hosts the send-feed fragment and gives callers three ways to open it: with the send data only,
 * with a Letter to forward as well, or with a preset circle as well. Each starter builds the same
 * base intent and adds at most one extra. getFragment then hands all the intent's extras to the
 * fragment as its arguments, and componentInject builds the component that supplies the fragment's
 * presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * Publishes a feed: text, optionally a circle, anonymously or not, linked to what the SendDynamicDataBean carries
 * (a training, course, activity, question or goods), or forwarding the feed a Letter describes.
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        context.startActivity(intent(context, sendDynamicDataBean));
    }

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean, Letter letter) {
        // The fragment reads this key back with getSerializable.
        context.startActivity(intent(context, sendDynamicDataBean).putExtra(SendDynamicFragment.BUNDLE_LETTER, letter));
    }

    /**
     * @param circle the circle the feed goes to, preset
     */
    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean, CircleListBean circle) {
        // The cast picks the Parcelable overload of putExtra, matching the getParcelable in the
        // fragment's initView.
        context.startActivity(intent(context, sendDynamicDataBean).putExtra(SendDynamicFragment.BUNDLE_CIRCLE, (Parcelable) circle));
    }

    private static Intent intent(Context context, SendDynamicDataBean sendDynamicDataBean) {
        // A null send-data bean still goes in under its key; the fragment then reads null and
        // presets nothing from it.
        return new Intent(context, SendDynamicActivity.class)
                .putExtra(SendDynamicFragment.BUNDLE_SEND_DYNAMIC_DATA, (Parcelable) sendDynamicDataBean);
    }

    @Override
    protected void componentInject() {
        // The container fragment is handed to the module as the presenter's View, so the presenter
        // reports back to that fragment.
        DaggerSendDynamicPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendDynamicPresenterModule(new SendDynamicPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected SendDynamicFragment getFragment() {
        // getExtras may be null; the fragment then falls back to an empty Bundle.
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }
}
