/*
 * Sends the fragment's request through the dynamic repository. The work runs on the IO scheduler
 * and its results are delivered on the main thread. Success calls creatSuccessed, a server failure
 * shows its message as an error snackbar, and exceptions go to handleException. The subscription
 * is handed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.train.forward

import com.evratix.common.base.BaseJsonV2
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ForwardTrainPresenter @Inject constructor(rootView: ForwardTrainContract.View) : AppBasePresenter<ForwardTrainContract.View>(rootView), ForwardTrainContract.Presenter{

    // 发送动态
    override fun publish(data:SendDynamicDataBeanV2) {
        val subscriber = object : BaseSubscribeForV2<BaseJsonV2<Any>>() {
            override fun onSuccess(data: BaseJsonV2<Any>) {
                mRootView.creatSuccessed()
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                handleException(throwable)
            }
        }
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // subscriber callbacks back to it so they can touch the view.
        addSubscrebe(baseDynamicRepository.sendDynamicV2(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber))
    }
}
