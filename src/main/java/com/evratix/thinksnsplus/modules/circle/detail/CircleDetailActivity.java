/*
 * Hosts the circle detail screen. The static start methods put the target circle id, an optional
 * source id and a create flag into the intent extras, and getFragment passes those same extras to
 * CircleDetailFragment. componentInject builds the Dagger component with the container fragment as
 * the presenter's view. onReturnSceneData and onNewIntent let a MobLink scene supply the circle id
 * through the activity's intent.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.zhiqi.liuhaitools.LiuhaiScreenTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.utils.TSTouristUtils;

public class CircleDetailActivity extends TSActivity<CircleDetailPresenter,
        CircleDetailFragment> implements SceneRestorable {

    /**
     * 恢复场景
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        // 获取场景数据
        try {
            // 获取 Intent
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            // The scene's id parameter is read through its string form, so a number or a numeric
            // string both parse. A missing or non-numeric id throws, the exception is caught
            // below, and the intent is left unchanged.
            bundle.putLong("topic_to", Long.parseLong(String.valueOf(scene.getParams().get("id"))));
            // The extras are merged into the activity's current intent, which is the same intent
            // getFragment reads.
            intent.putExtras(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, Long topicTo) {
        startDetail(context, null, topicTo, false);
    }

    public static void startWithTopics(
            Context context,
            Long topicFrom,
            Long topicTo) {
        startDetail(context, topicFrom, topicTo, false);
    }

    public static void startDetail(
            Context context,
            Long topicFrom,
            Long topicTo,
            boolean isCreate) {
        // When TSTouristUtils.handleActivityTourist(true) returns true, the screen is not started.
        if (TSTouristUtils.handleActivityTourist(true)) return;
        Intent intent = new Intent(context, CircleDetailActivity.class);
        if (context instanceof Application) {// 如果是非 activity 跳转
            // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // A null id is left out of the bundle instead of being written as a value.
        if (topicFrom != null) {
            bundle.putLong("topic_from", topicFrom);
        }
        if (topicTo != null) {
            bundle.putLong("topic_to", topicTo);
        }
        // The create flag is always written, which is why start and startWithTopics pass false
        // explicitly.
        bundle.putBoolean("topic_is_create", isCreate);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startCreate(Context context, Long topicTo) {
        startDetail(context, null, topicTo, true);
    }

    @Override
    public void componentInject() {
        DaggerCircleDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .circleDetailPresenterModule(new CircleDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CircleDetailFragment getFragment() {
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        // The result goes to the share library's policy first and is then forwarded to the
        // container fragment, so that the fragment can handle its own requests.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LiuhaiScreenTools.getInstance().adaptNotchScreen(getWindow(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, including the one passed to MobLink, return the
        // new intent rather than the one that first started the activity.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
