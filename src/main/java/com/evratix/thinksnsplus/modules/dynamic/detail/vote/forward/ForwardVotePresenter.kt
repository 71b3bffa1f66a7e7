/*
 * Sends the repost request through the dynamic repository on an IO thread and reports the outcome
 * on the main thread. On success the view's creatSuccessed runs. A server failure shows its
 * message in an error snackbar, and a thrown error goes to handleException. The subscription is
 * passed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import com.evratix.common.base.BaseJsonV2
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ForwardVotePresenter @Inject constructor(rootView: ForwardVoteContract.View) : AppBasePresenter<ForwardVoteContract.View>(
    rootView
), ForwardVoteContract.Presenter {

    override fun publish(data: SendDynamicDataBeanV2) {
        addSubscrebe(
            baseDynamicRepository.sendDynamicV2(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<BaseJsonV2<Any>>() {
                    override fun onSuccess(data: BaseJsonV2<Any>) {
                        // This is the only path that leads to the success snackbar, and through it
                        // to the screen finishing.
                        mRootView.creatSuccessed()
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // The message is shown as given and may be null.
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }
}
