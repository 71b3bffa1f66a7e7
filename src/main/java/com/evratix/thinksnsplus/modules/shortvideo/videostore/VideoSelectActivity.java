/*
 * Launches the video selection screen. Each static starter packs a Bundle with some of the keys
 * is_reload, topic, send_dynamic_data, class_name, is_not_dynamic and bundle_request_code. It then
 * starts this activity either for a result, with 9999, 9998 or a caller-given code, or plainly.
 * The single-bean starters all go through startWithAllBeans, which wraps the bean in a new
 * SendDynamicDataBean and reuses startWithSendData. getFragment forwards the whole extras Bundle
 * to VideoSelectFragment.S0, so the key names written here are the ones that reach the fragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;

/**
 * @Describe 短视频选择页面
 */
public class VideoSelectActivity extends TSActivity {

    /**
     * 携带话题启动视频选择页面
     *
     * @param isForResult   是否需要返回结果
     */
    public static void startWithTopic(Context mContext, boolean isForResult, CircleListBean mTopicBean) {
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isForResult);
        bundle.putParcelable("topic", mTopicBean);
        intent.putExtras(bundle);
        // Only an Activity can start for a result, so from any other Context the screen opens
        // plainly even when isForResult is true. In that case is_reload still carries true.
        if (isForResult && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, 9999);
        } else {
            mContext.startActivity(intent);
        }
    }

    /**
     * Follows the same launch rule as startWithTopic, but carries a SendDynamicDataBean under
     * send_dynamic_data instead of a topic.
     */
    public static void startWithSendData(Context mContext, boolean isForResult, SendDynamicDataBean mSendDynamicDataBean) {
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isForResult);
        bundle.putParcelable("send_dynamic_data", mSendDynamicDataBean);
        intent.putExtras(bundle);
        if (isForResult && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, 9999);
        } else {
            mContext.startActivity(intent);
        }
    }

    public static void startWithActivitiesBean(Context mContext, boolean isForResult, ActivitiesBean mActivitiesBean) {
        startWithAllBeans(mContext, isForResult, null, null, null, null, mActivitiesBean, null, null);
    }

    public static void startWithInfoBean(Context mContext, boolean isForResult, InfoBean mInfoBean) {
        startWithAllBeans(mContext, isForResult, null, null, null, mInfoBean, null, null, null);
    }

    public static void startWithKnowledgeBean(Context mContext, boolean isForResult, KownledgeBean mKownledgeBean) {
        startWithAllBeans(mContext, isForResult, null, null, mKownledgeBean, null, null, null, null);
    }

    public static void startWithOnlineCourseBean(Context mContext, boolean isForResult, OnlineCourseBean mOnlineCourseBean) {
        startWithAllBeans(mContext, isForResult, null, null, null, null, null, mOnlineCourseBean, null);
    }

    public static void startWithQATopicBean(Context mContext, boolean isForResult, QATopicListBean mQATopicListBean) {
        startWithAllBeans(mContext, isForResult, mQATopicListBean, null, null, null, null, null, null);
    }

    /**
     * Builds a fresh SendDynamicDataBean with one slot per bean type and forwards it to
     * startWithSendData. Each single-bean starter fills only its own slot and passes null for the
     * rest. For example, startWithGoodsBean sets only the second argument, so the goods bean is
     * the only non-null one.
     */
    private static void startWithAllBeans(Context context, boolean isForResult, QATopicListBean qaTopicListBean, GoodsBean goodsBean, KownledgeBean kownledgeBean, InfoBean infoBean,
                                          ActivitiesBean activitiesBean, OnlineCourseBean onlineCourseBean, TrainBean trainBean) {
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setQATopicListBean(qaTopicListBean);
        sendDynamicDataBean.setGoodsBean(goodsBean);
        sendDynamicDataBean.setmKownledgeBean(kownledgeBean);
        sendDynamicDataBean.setmInfoBean(infoBean);
        sendDynamicDataBean.setmActivitiesBean(activitiesBean);
        sendDynamicDataBean.setmOnlineCourseBean(onlineCourseBean);
        sendDynamicDataBean.setmTrainBean(trainBean);
        startWithSendData(context, isForResult, sendDynamicDataBean);
    }

    public static void startWithGoodsBean(Context mContext, boolean isForResult, GoodsBean mGoodsBean) {
        startWithAllBeans(mContext, isForResult, null, mGoodsBean, null, null, null, null, null);
    }

    public static void startWithTrainBean(Context mContext, boolean isForResult, TrainBean trainBean) {
        startWithAllBeans(mContext, isForResult, null, null, null, null, null, null, trainBean);
    }

    public static void startForResultWithClassName(Context mContext, boolean isReload, boolean isNotDynamic, String name) {
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        bundle.putBoolean("is_not_dynamic", isNotDynamic);
        bundle.putString("class_name", name);
        intent.putExtras(bundle);
        // Both branches start for a result. The code is 9999 when isReload is true and the context
        // is non-null, and 9998 otherwise. The context is cast to Activity in both branches, so
        // the caller has to pass one.
        if (isReload && mContext != null) {
            ((Activity) mContext).startActivityForResult(intent, 9999);
        } else {
            ((Activity) mContext).startActivityForResult(intent, 9998);
        }

    }

    /**
     * 以指定请求码启动，需要返回数据
     */
    public static void startForRequestCode(Activity mActivity, int mRequestCode) {
        Intent intent = new Intent(mActivity, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_request_code", mRequestCode);
        intent.putExtras(bundle);
        // The same code is written under bundle_request_code and also used as the request code, so
        // the screen receives the code it was started with.
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * @param isForResult 是否需要返回数据
     */
    public static void startWithReload(Context mContext, boolean isForResult) {
        // Carries only is_reload. As in startWithTopic, a non-Activity Context falls back to a
        // plain start.
        Intent intent = new Intent(mContext, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isForResult);
        intent.putExtras(bundle);
        if (isForResult && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, 9999);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void componentInject() {

    }

    @Override
    public Fragment getFragment() {
        Bundle bundle = getIntent().getExtras();
        // Every starter above attaches a Bundle, so these extras hold exactly the keys the chosen
        // starter wrote.
        return VideoSelectFragment.S0(bundle);
    }
}
