/*
 * Opens the short video recording screen in full-screen mode, with the window adjusted for display
 * notches. It is locked to portrait on every release except Android 8.0. Two static starters build
 * the launch Bundle: one carries topic and post data, the other a class name and a flag.
 * getFragment passes those extras unchanged to RecordFragment.C1 when the screen builds its
 * fragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.zhiqi.liuhaitools.LiuhaiScreenTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * @Describe 短视频录制页面
 */
public class RecordActivity extends TSActivity<AppBasePresenter, RecordFragment> {
    /**
     * The screen starts without a result, so requestCode is only kept as a bundle value. It is
     * stored only when nonzero, so a zero code leaves the bundle_request_code key absent.
     */
    public static void startWithDynamicData(Context context, SendDynamicDataBean mSendDynamicDataBean, int requestCode, CircleListBean byCircleListBean) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", byCircleListBean);
        if (requestCode != 0) {
            bundle.putInt("bundle_request_code", requestCode);
        }
        bundle.putParcelable("send_dynamic_data", mSendDynamicDataBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void startWithClassName(Context context, boolean isNotDynamic, String name) {
        Intent intent = new Intent(context, RecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_not_dynamic", isNotDynamic);
        bundle.putString("class_name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean useWindowFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends wholly on the fragment's own back
        // handling.
        mContanierFragment.onBackPressed();
    }

    /**
     * 锁定竖屏（Android 8.0 / API 26 除外）
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This runs after super.onCreate so that the window it adjusts already belongs to the
        // created activity.
        LiuhaiScreenTools.getInstance().fullScreenAdaptNotch(getWindow(), this);
    }

    @Override
    public RecordFragment getFragment() {
        return RecordFragment.C1(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }
}
