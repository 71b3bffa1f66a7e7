/*
 * Hosts TrainDetailFragment as the training detail screen and injects TrainDetailPresenter through
 * a Dagger component built with the fragment as the contract's View. The fragment is created from
 * the intent extras, which hold a TrainBean under TRAIN_DATA_KEY. The companion launchers put it
 * there either whole or built from an id. MobLink scenes also feed this screen: onNewIntent hands
 * the new intent to MobLink, and onReturnSceneData writes a TrainBean built from the scene's id
 * parameter into the intent extras. Activity results go to the share handler first, then to the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.train.detail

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
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.utils.TSTouristUtils

class TrainDetailActivity : TSActivity<TrainDetailPresenter, TrainDetailFragment>(), SceneRestorable {

    override fun componentInject() {
        // mContanierFragment must already exist and implement the contract View, because the
        // module passes it on as the presenter's view.
        DaggerTrainDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .trainDetailPresenterModule(TrainDetailPresenterModule(mContanierFragment as ActivitiesDetailContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results are handled before the fragment sees the result.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }


    override fun getFragment(): TrainDetailFragment = TrainDetailFragment.newInstance(intent.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // The keyboard starts hidden and the window resizes around it when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Notch adaptation runs only on Android 9 (API 28) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LiuhaiScreenTools.getInstance().adaptNotchScreen(window, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, which MobLink and onReturnSceneData
        // then read.
        setIntent(intent)
        MobLink.updateNewIntent(getIntent(), this)

    }

    override fun onReady() {

    }

    override fun onReturnSceneData(scene: Scene?) {
        if (scene != null) {
            try {
                val bundle = getIntent()
                val bu = Bundle()
                // The id is parsed through its string form. A missing id becomes "null", and that
                // or any non-numeric value throws inside the try, leaving the intent extras
                // unchanged.
                bu.putParcelable(TrainDetailFragment.TRAIN_DATA_KEY, TrainBean(scene.getParams()["id"].toString().toLong()))
                bundle.putExtras(bu)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {

        /**
         * 启动培训详情页
         *
         * @param context    上下文
         * @param id
         */
        fun startActivityById(context: Context, id: Long) {
            // Returns without launching when the tourist check returns true.
            if (TSTouristUtils.handleActivityTourist(true)) {
                return
            }
            val intent = Intent(context, TrainDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TrainDetailFragment.TRAIN_DATA_KEY, TrainBean(id = id))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 启动培训详情页
         *
         * @param context    上下文
         * @param data
         */
        fun startActivity(context: Context, data: TrainBean) {
            if (TSTouristUtils.handleActivityTourist(true)) {
                return
            }
            val intent = Intent(context, TrainDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TrainDetailFragment.TRAIN_DATA_KEY, data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
