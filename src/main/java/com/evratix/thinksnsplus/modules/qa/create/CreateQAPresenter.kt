/*
 * Checks a question request, sends it to the repository as a new question or as an update to an
 * existing one, and reports the outcome to the view. Both paths reject an empty title or empty
 * content with a snackbar. Both append a full-width question mark when the title ends with neither
 * kind of mark. Publishing also fills feed_mark from the user id's digits followed by the
 * millisecond time; a 7-digit id plus a 13-digit time is 20 digits, too long for a Long, so only
 * the last 18 digits are kept.
 */
package com.evratix.thinksnsplus.modules.qa.create

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject

class CreateQAPresenter @Inject constructor(rootView: CreateQAContract.View) : AppBasePresenter<CreateQAContract.View>(rootView), CreateQAContract.Presenter {

    /**
     * Field-injected after construction; it is lateinit, so a call before injection throws.
     */
    @Inject
    lateinit var mQARepository: QARepository

    override fun editQA(mQACreatReqeustBean: QACreatReqeustBean, qA: QABean) {
        if (mQACreatReqeustBean.title.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_qa_title_tip))
            return
        }

        if (mQACreatReqeustBean.content.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_qa_detail_tip))
            return
        }
        // This changes the caller's request bean in place, so "How" becomes "How？" while "Why?"
        // and "Why？" are left as they are.
        mQACreatReqeustBean.title?.let {
            if (!it.endsWith("?") && !it.endsWith("？")) {
                mQACreatReqeustBean.title += "？"
            }
        }
        // The update targets the existing question by its id, and the request carries the edited
        // fields.
        addSubscrebe(mQARepository.updateQA(qA.id, mQACreatReqeustBean)
                .subscribe(object : BaseSubscribeForV2<QABean>() {
                    override fun onSuccess(data: QABean) {
                        mRootView.editQASuccessed(data)
                    }

                    override fun onException(throwable: Throwable?) {
                        // Unlike publishQA, both failure callbacks here run the base handler
                        // first.
                        super.onException(throwable)
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                })
        )
    }

    override fun publishQA(mQACreatReqeustBean: QACreatReqeustBean) {
        if (mQACreatReqeustBean.title.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_qa_title_tip))
            return
        }

        if (mQACreatReqeustBean.content.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.choose_qa_detail_tip))
            return
        }
        mQACreatReqeustBean.title?.let {
            if (!it.endsWith("?") && !it.endsWith("？")) {
                mQACreatReqeustBean.title += "？"
            }
        }

        // Mark is the user id followed by the current time, joined as digits
        mQACreatReqeustBean.feed_mark = ("" + AppApplication.getMyUserId() + System.currentTimeMillis()).let { it.toLongOrNull() ?: it.takeLast(18).toLong() }
        // The feed text is the title after the question mark has been added.
        mQACreatReqeustBean.feed_content = mQACreatReqeustBean.title

        addSubscrebe(mQARepository.publishQA(mQACreatReqeustBean)
                .subscribe(object : BaseSubscribeForV2<QABean>() {
                    override fun onSuccess(data: QABean) {
                        mRootView.creatQASuccessed(data)
                    }

                    // These failure callbacks skip the base handlers and only hand the error to
                    // the presenter or the snackbar.
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                })
        )
    }
}
