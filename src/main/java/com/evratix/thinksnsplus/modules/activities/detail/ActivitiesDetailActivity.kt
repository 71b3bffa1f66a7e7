/*
 * Shows one event's detail fragment, created from the intent extras. It also restores that event
 * from a MobLink scene. onNewIntent replaces the intent and passes it to MobLink.
 * onReturnSceneData then puts a bean holding only the scene's id under "bundle_activity_data", the
 * same key that start() uses. Activity results go first to the Umeng share handler and then to the
 * fragment. onCreate sets a translucent window, resizes for the keyboard while starting with it
 * hidden, and adapts to notched screens on API 28 and above.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.zhiqi.liuhaitools.LiuhaiScreenTools
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.utils.TSTouristUtils

class ActivitiesDetailActivity : TSActivity<ActivitiesDetailPresenter, ActivitiesDetailFragment>(),
    SceneRestorable {

    override fun componentInject() {
        DaggerActivitiesDetailComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .activitiesDetailPresenterModule(ActivitiesDetailPresenterModule(mContanierFragment as ActivitiesDetailContract.View))
            .build()
            .inject(this)
    }

    /**
     * The fragment gets the result from this explicit call, after the share handler has seen it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Notch adaptation runs only on Android P (API 28) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LiuhaiScreenTools.getInstance()
                .adaptNotchScreen(window, this)
        }
    }

    override fun getFragment(): ActivitiesDetailFragment = ActivitiesDetailFragment.newInstance(
        intent.extras
    )

    public override
    fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, so that this.intent passed to MobLink is the new intent
        // rather than the original launch intent.
        setIntent(intent)
        MobLink.updateNewIntent(this.intent, this)
    }

    override
    fun onReturnSceneData(scene: Scene?) {
        if (scene != null) {
            try {
                intent.putExtras(Bundle().apply {
                    val dbean = ActivitiesBean()
                    // The id param is turned into a string and parsed, so 42 becomes "42" and then
                    // 42L. A missing or non-numeric id throws NumberFormatException, which is
                    // caught below, and the intent is left unchanged.
                    dbean.id = "${scene.params["id"]}".toLong()
                    putParcelable("bundle_activity_data", dbean)
                })
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    companion object {
        fun start(context: Context, activitiesBean: ActivitiesBean) {
            // When the tourist check returns true, nothing is launched.
            if (TSTouristUtils.handleActivityTourist(true)) return;
            context.startActivity(Intent(context, ActivitiesDetailActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("bundle_activity_data", activitiesBean)
                })
            })
        }
    }
}
