/*
 * Loads finger heart records page by page from the repository, filtered by the view's type and an
 * optional month string, and hands them to the view as one flat list. The nested containers in
 * each response are flattened into that list. Each record keeps a link to its container for the
 * adapter's headers. A new request cancels the one still running, so only the latest month or page
 * reaches the view. Choosing a month or going back to all dates reloads from the first page.
 * Nothing is cached: the cache request answers null and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordBean
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordContainerBean
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class MineFingerHeartListPresenter @Inject constructor(rootView: MineFingerHeartListContract.View) :
        AppBasePresenter<MineFingerHeartListContract.View>(rootView), MineFingerHeartListContract.Presenter {

    /**
     * Kept so the next request can cancel this one if it is still running.
     */
    private var subscription: Subscription? = null

    /**
     * Month filter sent with every request; an empty string means no month is selected.
     */
    private var date: String = ""


    /**
     * maxId is sent only when loading more, so a refresh always asks for the first page.
     */
    private fun requestRecords(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first stops a slow page load from landing after a month switch and mixing the
        // old month into the new list.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        subscription = baseDynamicRepository.getFingerHeartRecords(mRootView.getType(), TSListFragment.DEFAULT_PAGE_SIZE, if (isLoadMore) maxId else null, date)
                .subscribe(object : BaseSubscribeForV2<List<FingerHeartRecordContainerBean>>() {

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onSuccess(data: List<FingerHeartRecordContainerBean>) {
                        val result = arrayListOf<FingerHeartRecordBean>()
                        // For example, containers A with two records and B with one record become
                        // three records; the first two point to A and the last points to B.
                        data.forEach {
                            it.list?.forEach { bean ->
                                bean.firstData = it
                            }
                            result.addAll(it.list!!)
                        }

                        mRootView.onNetResponseSuccess(result, isLoadMore)
                    }
                })
        // Also handed to the base presenter's addSubscrebe, besides being kept in the field.
        addSubscrebe(subscription)
    }

    override fun rebackToAllDate() {
        date = ""
        requestRecords(null, false)
    }

    override fun updateForMonthSelected(date: String?) {
        // A null month is treated the same as going back to all dates.
        this.date = date ?: ""

        requestRecords(null, false)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // With no cache, the view gets null at once and the network request does the real loading.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        requestRecords(maxId, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<FingerHeartRecordBean>, isLoadMore: Boolean): Boolean {
        // Always false; records are never written anywhere.
        return false
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
}
