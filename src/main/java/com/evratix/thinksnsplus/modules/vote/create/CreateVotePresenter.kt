/*
 * Checks the vote's time window, converts its local times to UTC on a copy, tags the copy with a
 * generated feed mark and publishes it through the dynamic repository. The request is registered
 * with addSubscrebe. Its outcome is shown to the view as a success or error snackbar, or passed to
 * handleException.
 */
package com.evratix.thinksnsplus.modules.vote.create

import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean

import javax.inject.Inject

class CreateVotePresenter @Inject constructor(rootView: CreateVoteContract.View) :
        AppBasePresenter<CreateVoteContract.View>(rootView), CreateVoteContract.Presenter {
    override fun publishVote(mCreateVoteBean: CreateVoteBean) {
        // An end time no later than the start, such as both set to 10:00, stops publishing and
        // shows a tip; an empty end skips this check.
        if (!mCreateVoteBean.limit_end_at.isNullOrEmpty() &&
                TimeUtils.string2MillisDefaultLocal(mCreateVoteBean.limit_end_at, "yyyy-MM-dd HH:mm")
                <= TimeUtils.string2MillisDefaultLocal(mCreateVoteBean.limit_start_at, "yyyy-MM-dd HH:mm")) {
            mRootView.showMessage(mContext.getString(R.string.vote_limit_time_tip))
            return
        }
        // The local "yyyy-MM-dd HH:mm" strings are sent as UTC values in a copy, so the form keeps its own.
        val bean = mCreateVoteBean.copy()
        bean.limit_start_at = mCreateVoteBean.limit_start_at?.takeIf { it.isNotEmpty() }?.let { TimeUtils.localLong2Utc(TimeUtils.string2MillisDefaultLocal(it, "yyyy-MM-dd HH:mm")) }
        bean.limit_end_at = mCreateVoteBean.limit_end_at?.takeIf { it.isNotEmpty() }?.let { TimeUtils.localLong2Utc(TimeUtils.string2MillisDefaultLocal(it, "yyyy-MM-dd HH:mm")) }
        // The mark is the user id digits followed by the current millis; if that string overflows
        // a Long, only its last 18 digits are kept.
        bean.feed_mark = ("" + AppApplication.getMyUserId() + System.currentTimeMillis()).let { it.toLongOrNull() ?: it.takeLast(18).toLong() }
        addSubscrebe(baseDynamicRepository.publishVote(bean)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success))
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

}
