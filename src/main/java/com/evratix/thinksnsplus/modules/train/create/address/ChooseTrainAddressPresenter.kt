/*
 * Presenter that fetches training area names from TrainRepository and hands them to the view. Each
 * request's subscription is added through addSubscrebe. On success the view gets the list.
 * Business failures end in a snackbar, and other errors go through handleException.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import javax.inject.Inject

@FragmentScoped
class ChooseTrainAddressPresenter @Inject constructor(rootView: ChooseTrainAddressContract.View) :
        AppBasePresenter<ChooseTrainAddressContract.View>(rootView), ChooseTrainAddressContract.Presenter{


    @Inject
    lateinit var mTrainRepository: TrainRepository

    override fun getTrainArea() {
        addSubscrebe(mTrainRepository.getTrainAreas()
                .subscribe(object : BaseSubscribeForV2<List<String>>() {
                    override fun onSuccess(data: List<String>) {
                        // Copied into a mutable list because the view contract needs one. An empty
                        // result is still passed on, so the picker opens with no items.
                        mRootView.getTrainsAreas(data.toMutableList())
                    }

                    // The message is shown as a snackbar after the base handling. Other errors go
                    // to handleException.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onError(e: Throwable?) {
                        // Nothing here shows a message directly; how the error is reported is left
                        // to handleException.
                        handleException(e)
                    }
                }))
    }

}
