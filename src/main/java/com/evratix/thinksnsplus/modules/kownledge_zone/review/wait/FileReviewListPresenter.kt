/*
 * Presenter for the files-waiting-review list. It answers cache requests with an empty list,
 * stores nothing locally, and refreshes the view when the page becomes visible with a refresh
 * pending.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class FileReviewListPresenter @Inject constructor(rootInfoListView: FileReviewListContract.View)
    : AppBasePresenter<FileReviewListContract.View>(rootInfoListView), FileReviewListContract.Presenter {

    @Inject
    lateinit var mActivitiesRepository : ActivitiesRepository

    private var mSubscription: Subscription? = null
    private var mNeedRefresh = false

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(arrayListOf(),isLoadMore)
    }

    /**
     * mNeedRefresh is cleared before refreshData, so a pending refresh runs once, on the first
     * visible call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && mNeedRefresh) {
            mNeedRefresh = false
            mRootView.refreshData()
        }
    }

    /**
     * Returns false, so loaded rows are not saved locally.
     */
    override fun insertOrUpdateData(data: MutableList<KownledgeZoneListBean>, isLoadMore: Boolean) = false

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {

    }

    override fun useEventBus()=true


}
