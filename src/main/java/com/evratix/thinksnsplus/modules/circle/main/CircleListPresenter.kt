/*
 * Loads circle lists from the server for the view and reports each answer back together with the
 * load-more flag. A request passes the view's circle type and category id, plus an offset: the
 * number of rows already shown when loading more, or 0 on refresh. Cache reads always answer at
 * once with an empty list, and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.circle.main

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository

class CircleListPresenter(rootView: CircleListContract.View, private val mBaseCircleRepository: BaseCircleRepository) :
        AppBasePresenter<CircleListContract.View>(rootView), CircleListContract.Presenter {

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // The view gets an empty list right away, so a refresh shows no cached rows and goes
        // straight to the network.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    override fun insertOrUpdateData(data: List<CircleListBean>, isLoadMore: Boolean): Boolean = false

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The offset is the count of rows already listed. For example, with 20 circles shown,
        // loading more asks from offset 20; a refresh always asks from 0.
        addSubscrebe(mBaseCircleRepository.getCircles(mRootView.getCircleType(), mRootView.getCategoryId(),
                if (isLoadMore) mRootView.listDatas.size else 0)
                .subscribe(object : BaseSubscribeForV2<List<CircleListBean>>() {
                    override fun onSuccess(data: List<CircleListBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // The failure message is wrapped in a Throwable so that the view handles
                        // server failures and exceptions through the same error callback.
                        mRootView.onResponseError(Throwable(message), isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }
}
