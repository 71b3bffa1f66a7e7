/*
 * Loads a user's certificates from the user info repository into the list view, page by page. The
 * cache step reports no cached data, so results only come from the network. Each network request
 * first cancels a previous one that is still running. Successes and errors go back to the view
 * with the same isLoadMore flag, so the view can tell a first page from a further one.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.HonorBean

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class HonorCertificationListPresenter @Inject
constructor(rootView: HonorCertificationListContract.View) : AppBasePresenter<HonorCertificationListContract.View>(rootView),
    HonorCertificationListContract.Presenter {
	// Holds the latest request so the next call can cancel it. The request is also registered
	// through addSubscrebe.
	private var subscription: Subscription? = null
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Passes null data to the view, so no cached certificates are ever shown.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first stops an older response from landing after a newer request, for example
        // a refresh started while a load-more is still pending.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }

        subscription = getUserInfoRepository()
            .getUserCertificateList(mRootView.getUserId(), TSListFragment.DEFAULT_PAGE_SIZE, if (isLoadMore) mRootView.getListDatas().size.toLong() else null)
                .subscribe(object : BaseSubscribeForV2<List<HonorBean>>() {
                    override fun onSuccess(data: List<HonorBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        // Both error paths run the base subscriber's handling before telling the
                        // view. onFailure has no throwable, so it passes null to onResponseError.
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<HonorBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

}
