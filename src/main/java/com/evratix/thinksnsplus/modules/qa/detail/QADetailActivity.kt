/*
 * Hosts the question detail screen by wrapping a QADetailContainerFragment built from the
 * launching intent's extras. Dagger wires the presenter with that fragment as its view. Activity
 * results go to both the share handler and the fragment. The question id always travels under
 * QA_DATA_ID_KEY, whether start puts it there or MobLink scene restoring does. onNewIntent swaps
 * in the new intent before handing it to MobLink, so MobLink gets the current intent rather than
 * the one the activity was created with.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.zhiqi.liuhaitools.LiuhaiScreenTools
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.utils.TSTouristUtils

/**
 * @Describe 问答详情容器
 */

class QADetailActivity : TSActivity<QADetailContanerPresenter, QADetailContainerFragment>(), SceneRestorable {

    /**
     * The cast requires the container fragment to implement QADetailContanerContract.View, since
     * the presenter module takes it as the view it drives.
     */
    override fun componentInject() {
        DaggerQADetailConaterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .qADetailContaerPresenterModule(QADetailContaerPresenterModule(mContanierFragment as QADetailContanerContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): QADetailContainerFragment {
        // Extras may be null when the intent carries none; they are passed through unchanged,
        // including the id written by start or onReturnSceneData.
        return QADetailContainerFragment.newInstance(intent?.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share handler sees the result first and the fragment second, and both receive every
        // result whatever its request code.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * start qa detail page
         * @param context origin context
         * @param id qa id
         */
        fun start(context: Context, id: Int) {
            // When the tourist check returns true the page is not opened at all.
            if (TSTouristUtils.handleActivityTourist(true)) {
                return
            }
            val intent = Intent(context, QADetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(QADetailContainerFragment.QA_DATA_ID_KEY, id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notch adaptation is applied only from API level P upward; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LiuhaiScreenTools.getInstance().adaptNotchScreen(window, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the original intent, and MobLink below
        // would be handed stale data.
        setIntent(intent)
        MobLink.updateNewIntent(getIntent(), this)
    }

    override fun onReturnSceneData(scene: Scene?) {
        try {
            scene?.run {
                // The "id" param arrives as text; a missing or non-numeric value throws, is caught
                // below, and leaves the intent extras unchanged.
                val dataId = scene.params["id"].toString().toInt()
                // putExtras merges into the existing extras, so only the id under QA_DATA_ID_KEY
                // is replaced and any other extras stay.
                intent.putExtras(Bundle().apply { putInt(QADetailContainerFragment.QA_DATA_ID_KEY, dataId) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
