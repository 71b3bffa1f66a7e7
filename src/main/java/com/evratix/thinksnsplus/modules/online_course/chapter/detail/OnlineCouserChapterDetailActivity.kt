/*
 * Hosts the chapter detail fragment, passing the launch intent's extras to it, and wires that
 * fragment in as the presenter's view through Dagger. It forwards activity results to the share
 * handler and then to the fragment. It also accepts deep-link scenes from MobLink, replacing the
 * intent's chapter extra with a bean that holds only the scene's id.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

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
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

class OnlineCouserChapterDetailActivity : TSActivity<OnlineCourseChapterDetailPresenter, OnlineCourseChapterDetailFragment>(), SceneRestorable {
    companion object {
        /**
         * Puts the whole course bean under BUNDLE_COURSE_CHAPTER_DATA, the key that getFragment
         * hands back to newInstance through the intent extras.
         */
        fun start(context : Context, course : OnlineCourseBean){
            val intent = Intent(context, OnlineCouserChapterDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(OnlineCourseChapterDetailFragment.BUNDLE_COURSE_CHAPTER_DATA, course)
            intent.putExtras( bundle)
            context.startActivity(intent)
        }
    }
    override fun componentInject() {
        // The cast requires the container fragment to exist and to implement Contract.View before
        // injection runs.
        DaggerOnlineCourseChapterDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .onlineCourseChapterDetailPresenterModule(OnlineCourseChapterDetailPresenterModule((mContanierFragment as OnlineCourseChapterDetailContract.View)))
                .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFragment(): OnlineCourseChapterDetailFragment {
        return OnlineCourseChapterDetailFragment.newInstance(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //适配刘海屏
            LiuhaiScreenTools.getInstance().adaptNotchScreen(window, this)
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first so that MobLink reads the new intent through getIntent rather than
        // the one the activity was started with.
        setIntent(intent)
        MobLink.updateNewIntent(getIntent(), this)

    }
    override fun onReturnSceneData(scene: Scene?) {
        try {
            if (scene != null) {
                // 在这里获取深度链接页面在调用MobLink.getScene返回的数据
                val id = scene.params["id"].toString().toLong()
                val intent = getIntent()
                val bundle = Bundle()
                // The bean carries only the id; for example, an id of 42 becomes
                // OnlineCourseBean(id = 42) with every other field left at its default.
                bundle.putParcelable(OnlineCourseChapterDetailFragment.BUNDLE_COURSE_CHAPTER_DATA, OnlineCourseBean(id = id))
                intent.putExtras(bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
