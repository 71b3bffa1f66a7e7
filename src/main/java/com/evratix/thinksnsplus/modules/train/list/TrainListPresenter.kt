/*
 * Loads training pages from TrainRepository according to the view's list type. The cache step
 * reports null at once, so only the network supplies rows. Each network request cancels any
 * earlier one still running. Load-more passes the current list size as the offset, and a refresh
 * passes null. On success the rows go to the view, and any current keywords are saved to train
 * search history.
 */
package com.evratix.thinksnsplus.modules.train.list

import android.text.TextUtils

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.TrainRepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class TrainListPresenter @Inject constructor(
        rootView: TrainListContract.View) :
        AppBasePresenter<TrainListContract.View>(rootView), TrainListContract.Presenter {

    @Inject
    lateinit var mTrainRepository: TrainRepository

    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl

    private var subscription: Subscription? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No local cache: null is reported so the list base class moves on to the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels an in-flight request so a late response cannot land in a list that a newer
        // refresh or load-more has replaced.
        subscription?.apply {
            if (!this.isUnsubscribed) {
                this.unsubscribe()
            }
        }

        // Example: with 20 rows shown, load-more requests offset 20. TYPE_APPLY uses the same
        // participated query as TYPE_PARTICIPATED, and any unknown type falls back to the
        // collected query.
        subscription = when (mRootView.getType()) {
            TrainListFragment.TYPE_CREATED -> mTrainRepository.getTrainsCreated(if (isLoadMore) mRootView.listDatas.size else null)
            TrainListFragment.TYPE_PARTICIPATED -> mTrainRepository.getTrainsParticipated(if (isLoadMore) mRootView.listDatas.size else null)
            TrainListFragment.TYPE_APPLY -> mTrainRepository.getTrainsParticipated(if (isLoadMore) mRootView.listDatas.size else null)
            TrainListFragment.TYPE_COLLECTED -> mTrainRepository.getTrainsCollected(if (isLoadMore) mRootView.listDatas.size else null)
            else -> mTrainRepository.getTrainsCollected(if (isLoadMore) mRootView.listDatas.size else null)
        }.subscribe(object : BaseSubscribeForV2<List<TrainBean>>() {
            override fun onSuccess(data: List<TrainBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
                if(!TextUtils.isEmpty(mRootView.getKeyWords())){
                    // 保存搜索历史
                    mSearchHistoryBeanGreenDao.saveSearchHistory(mRootView.getKeyWords(), SearchModel.HISTORY_MODE_TRAIN.value)
                }
            }

            // Exceptions and server failures both end in onResponseError, so the list leaves its
            // loading state. The failure path passes a null throwable.
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }
        }).also { addSubscrebe(it) }
    }

    /**
     * Returning false means nothing is written locally.
     */
    override fun insertOrUpdateData(data: MutableList<TrainBean>, isLoadMore: Boolean): Boolean {
        return false
    }
}
