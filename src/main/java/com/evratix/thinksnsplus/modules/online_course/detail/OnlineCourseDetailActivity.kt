/*
 * Opens the course detail screen for a course passed in the extras under "bundle_data_course".
 * Callers use the two companion starters, while a MobLink scene restore rebuilds that extra from
 * the scene's id. The contained fragment is built from the intent extras and receives activity
 * results after the Umeng share handler. Dagger injects the presenter, with the fragment bound as
 * its view.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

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
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

/**
 *- Describe ：课程详情入口
 */
class OnlineCourseDetailActivity : TSActivity<OnlineCourseDetailContanerPresenter, OnlineCourseDetailContainerFragment>(), SceneRestorable {


    /**
     * The scene's "id" goes through toString before toLong; a missing id becomes "null", which
     * throws NumberFormatException, is caught and printed, and leaves the intent unchanged.
     */
    override fun onReturnSceneData(scene: Scene?) {
        scene?.let {
            // 从场景参数中恢复课程 id
            try {
                intent.apply {
                    var bundle = Bundle()
                    bundle.putParcelable("bundle_data_course",
                        OnlineCourseBean(
                            id = scene.params["id"].toString().toLong()
                        )
                    )
                    putExtras(bundle)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    override fun componentInject() {
        // The container fragment is passed in as the contract's view, so the injected presenter
        // reports back to it.
        DaggerOnlineCourseDetailConaterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .onlineCourseDetailContaerPresenterModule(OnlineCourseDetailContaerPresenterModule(mContanierFragment as OnlineCourseDetailContanerContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): OnlineCourseDetailContainerFragment {
        return OnlineCourseDetailContainerFragment.newInstance(intent.extras)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the Umeng share handler first, then to the fragment.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android P 及以上适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LiuhaiScreenTools.getInstance().adaptNotchScreen(window, this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // MobLink reads this.intent on the next line, so the new intent must be stored first.
        setIntent(intent) //必须要调用这句
        MobLink.updateNewIntent(this.intent, this)
    }

    companion object {

        /**
         * Sends a bean holding only the course id.
         */
        fun startCourseDetail(context: Context, courseId: Long){
            val intent =  Intent(context,OnlineCourseDetailActivity::class.java)
            var bundle = Bundle()
            bundle.putParcelable("bundle_data_course",
                    com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean(id=courseId))
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Sends the whole bean as given.
         */
        fun startCourseDetailWithBean(context: Context, onlineCourseBean: OnlineCourseBean){
            val intent =  Intent(context,OnlineCourseDetailActivity::class.java)
            var bundle = Bundle()
            bundle.putParcelable("bundle_data_course",onlineCourseBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
