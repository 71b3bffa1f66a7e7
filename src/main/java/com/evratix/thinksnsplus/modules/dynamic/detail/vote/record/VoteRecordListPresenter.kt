/*
 * Loads the records of one vote from the dynamic repository and pushes them to the list view.
 * There is no cache, since every cache request reports null. Each network request first cancels
 * any request still running, so only the latest response reaches the view. isLoadMore is passed
 * straight back with every result or error.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class VoteRecordListPresenter @Inject constructor(rootView: VoteRecordListContract.View) : AppBasePresenter<VoteRecordListContract.View>(rootView), VoteRecordListContract.Presenter {

    /**
     * Holds the latest request so that the next call can cancel it.
     */
    private var subscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first keeps an older, slower response from landing after a newer request.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }

        subscription = baseDynamicRepository.getVoteList(mRootView.getVoteId()).subscribe(object : BaseSubscribeForV2<List<VoteRecordBean>>() {
            override fun onSuccess(data: List<VoteRecordBean>?) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                mRootView.onResponseError(throwable, isLoadMore)
            }

            // A failure shows its message in a snackbar and then reports the error with a null
            // throwable, since none exists.
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
                mRootView.onResponseError(null, isLoadMore)
            }
        })
        // Also registered with the base presenter through addSubscrebe, besides the field kept
        // here.
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<VoteRecordBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
