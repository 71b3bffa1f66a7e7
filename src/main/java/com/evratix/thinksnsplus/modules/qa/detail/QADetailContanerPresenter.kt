/*
 * Each request goes to QARepository and is subscribed with a BaseSubscribeForV2 whose callbacks
 * send the result back to the view. Loading tells a live question from a deleted one by deleted_at
 * and by 404 codes. Deleting and favouriting act on the QABean the view currently holds. Sharing
 * reuses one UmengSharePolicyImpl, and the presenter itself is its callback listener.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.QARepository
import retrofit2.HttpException
import javax.inject.Inject

/**
 * 问答详情：加载、删除、收藏与分享问题
 */
@FragmentScoped
class QADetailContanerPresenter @Inject constructor(rootView: QADetailContanerContract.View)
    : AppBasePresenter<QADetailContanerContract.View>(rootView), QADetailContanerContract.Presenter, OnShareCallbackListener {

    @Inject
    lateinit var mQARepository: QARepository
    private var sharePolicy: UmengSharePolicyImpl? = null

    override fun getCurrentQA(qaId: Int) {
        addSubscrebe(mQARepository.getQADetail(qaId).subscribe(object : BaseSubscribeForV2<QABean>() {
            override fun onSuccess(data: QABean) {
                // A null or empty deleted_at means the question is live, so "" is treated like
                // null. Any other value goes to qaHasBeDeleted.
                if (data.deleted_at.isNullOrEmpty()) mRootView.updateCurrentQA(data) else mRootView.qaHasBeDeleted()
            }

            override fun onFailure(message: String, code: Int) {
                // A 404 reported as a failure is read as a deleted question. Other codes pass the
                // server's message to the view.
                if (code == 404) mRootView.qaHasBeDeleted() else mRootView.updateCurrentQAFailed(message)
            }

            override fun onException(throwable: Throwable) {
                // The base handling runs first. Then a 404 HttpException is again read as
                // deletion, and anything else shows the generic network-error text instead of the
                // throwable's message.
                super.onException(throwable)
                if (throwable is HttpException && throwable.code() == 404) {
                    mRootView.qaHasBeDeleted()
                } else {
                    mRootView.updateCurrentQAFailed(mContext.getString(R.string.err_net_not_work))
                }
            }
        }))
    }

    override fun deleteQA() {
        // The id is read from the view at call time, so the view must already hold a loaded
        // question.
        addSubscrebe(mQARepository.deleteQA(mRootView.getCurrenQA().id).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                mRootView.deleteQASuccess()
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                handleException(throwable)
            }
        }))
    }

    override fun collecteOrdisCollect() {
        val qa = mRootView.getCurrenQA()
        // The request carries the target state. For example, favorited true sends collectQA(id,
        // false), and false sends true.
        val collect = !qa.favorited
        addSubscrebe(mQARepository.collectQA(qa.id, collect).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any?) {
                // The flag changes only after the server accepts, on the same object read above. A
                // failure or an exception leaves it as it was.
                qa.favorited = collect
                mRootView.handleCollectSuccessed()
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                handleException(throwable)
            }
        }))
    }

    override fun share(qa: QABean?) {
        qa ?: return
        if (sharePolicy == null) {
            // The view must be a TSFragment, otherwise this cast throws ClassCastException.
            sharePolicy = UmengSharePolicyImpl((mRootView as TSFragment<*>).activity)
        }
        sharePolicy?.setOnShareCallbackListener(this)
        val shareContent = TSShareContent()
        shareContent.title = qa.title
        // Falls back to the title when there is no first answer or its feed_content is null.
        shareContent.content = qa.first_answer?.feed_content ?: qa.title
        shareContent.url = UmengConfig.TSH5ShareUtils.getShareH5Path("questions?", qa.id.toLong())
        sharePolicy?.shareContent = shareContent
        sharePolicy?.showShare((mRootView as TSFragment<*>).activity)
    }

    override fun onStart(share: Share) {
    }

    /**
     * Only success and error produce a message. The start, cancel and custom callbacks do nothing.
     */
    override fun onSuccess(share: Share, targetId: Long?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail))
    }

    override fun onCancel(share: Share) {
    }

    override fun onCustomCallBack(share: Share) {
    }
}
