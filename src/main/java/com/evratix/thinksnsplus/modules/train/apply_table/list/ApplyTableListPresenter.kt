/*
 * Loads applicants page by page from TrainRepository and keeps no local cache; requestCacheData
 * reports an empty cache at once. requestNetData cancels any request still running, then asks for
 * the training's applicants filtered by the view's type. It routes the result or error back to the
 * view with the same isLoadMore flag.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import com.evratix.thinksnsplus.modules.train.apply_table.list.ApplyTableListFragment.Companion.TYPE_ALL
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class ApplyTableListPresenter @Inject constructor(rootView: ApplyTableListContract.View)
    : AppBasePresenter<ApplyTableListContract.View>(rootView), ApplyTableListContract.Presenter {
    @Inject
    lateinit var mTrainRepository: TrainRepository

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    private var subscription: Subscription? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Unsubscribing first keeps an older, slower request from delivering after a newer one and
        // overwriting its rows.
        if (subscription != null && !subscription!!.isUnsubscribed) subscription!!.unsubscribe()
        // A missing training sends id 0. Paging uses offsets: loading more skips the rows already
        // held, so with 20 rows the next request uses offset 20, while a refresh starts at 0.
        subscription = mTrainRepository.getApplyUsers(
                id = mRootView.getTrain()?.id ?: 0,
                // null asks for applicants of every check-in state
                checked = if (mRootView.getType() == TYPE_ALL) null else mRootView.getType(),
                offset = if (isLoadMore) mRootView.listDatas.size else 0,
                limit = TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<AppliedBean>>() {
                    override fun onSuccess(data: List<AppliedBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    // Both failure paths pass isLoadMore, so the view can tell a failed refresh
                    // from a failed next page; this path has no throwable to pass.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<AppliedBean>, isLoadMore: Boolean): Boolean =
            false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}

}
