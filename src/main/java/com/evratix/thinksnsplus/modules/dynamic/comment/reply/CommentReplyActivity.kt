/*
 * Opens the reply list of one feed comment. The screen's fragment is built from the intent extras,
 * and its presenter is assembled by hand: application, setup, dynamic repository and comment DAO
 * are set in that order in componentInject. start packs the comment, its id, the reply to begin
 * from and the feed's id under the keys that CommentReplyFragment defines.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment.reply

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository

/**
 * The replies of a feed's comment. Extras as CommentReplyFragment reads them.
 */
class CommentReplyActivity : TSActivity<CommentReplyPresenter, CommentReplyFragment>() {

    /**
     * The fragment receives the activity's extras unchanged as its arguments.
     */
    override fun getFragment(): CommentReplyFragment = CommentReplyFragment.newInstance(intent.extras)

    override fun componentInject() {
        val appComponent = AppApplication.AppComponentHolder.getAppComponent()
        // The presenter is bound to the container fragment as its view.
        val presenter = CommentReplyPresenter(mContanierFragment)
        BasePresenter_MembersInjector.injectApplication(presenter, appComponent.Application())
        BasePresenter_MembersInjector.injectSetup(presenter)
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, BaseDynamicRepository(appComponent.serviceManager()))
        // The comment DAO is assigned directly on the presenter, since no injector call is used
        // for it.
        presenter.mDynamicCommentBeanGreenDao = DynamicCommentBeanGreenDaoImpl(appComponent.Application())
        mPresenter = presenter
    }

    companion object {
        /**
         * @param childCommentId the reply to start the list from, 0 for the first
         */
        fun start(context: Context, comment: DynamicCommentBean, dynamicId: Long, childCommentId: Long = 0) {
            val intent = Intent(context, CommentReplyActivity::class.java)
                    .putExtra(CommentReplyFragment.COMMENT_DATA_KEY, comment as Parcelable)
                    .putExtra(CommentReplyFragment.COMMENT_ID_KEY, comment.comment_id)
                    .putExtra(CommentReplyFragment.COMMENT_CHILD_ID_KEY, childCommentId)
                    .putExtra(CommentReplyFragment.DYNAMIC_ID_KEY, dynamicId)
            context.startActivity(intent)
        }
    }
}
