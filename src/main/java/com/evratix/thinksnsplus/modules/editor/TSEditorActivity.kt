package com.evratix.thinksnsplus.modules.editor

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository

/**
 * The rich text editor screen. The draft and the title travel through preferences ("bundle_rich_text_data",
 * "bundle_content_title"); on Save the HTML and its picture come back the same way (TSRichTextEditor.saveChapterData,
 * saveChapterBitmap) with RESULT_OK.
 */
open class TSEditorActivity : TSActivity<TSEditorContract.Presenter, TSEditorFragemnt>() {

    override fun getFragment(): TSEditorFragemnt = TSEditorFragemnt.newInstance(intent.extras)

    override fun componentInject() {
        val appComponent = AppApplication.AppComponentHolder.getAppComponent()
        val presenter = TSEditorPresenter(mContanierFragment, UpLoadRepository(appComponent.serviceManager()))
        BasePresenter_MembersInjector.injectApplication(presenter, appComponent.Application())
        BasePresenter_MembersInjector.injectSetup(presenter)
        mPresenter = presenter
    }

    /**
     * The video picker is started from this activity: its result goes on to the editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TSEditorFragemnt.REQUEST_CODE_VIDEO) {
            mContanierFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * @param content the HTML to edit, null for a new text
         */
        @JvmStatic
        fun start(activity: Activity, requestCode: Int, content: String?, title: String) {
            SharePreferenceUtils.saveString(activity, "bundle_rich_text_data", content ?: "")
            SharePreferenceUtils.saveString(activity, "bundle_content_title", title)
            activity.startActivityForResult(Intent(activity, TSEditorActivity::class.java), requestCode)
        }
    }
}
