/*
 * Feeds question lists to QAListContract.View, choosing the repository query from the view's
 * current type and paging by offset. The cache path always returns an empty list and
 * insertOrUpdateData stores nothing, so data arrives only through requestNetData. Each network
 * request cancels the previous one that is still running, so a slower, older response cannot
 * overwrite a newer one. Success and both kinds of failure are reported back with the same
 * isLoadMore flag the request was made with.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_CHECKED
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_CREATOR
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_CREATOR_LATEST
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_HOT
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_LATEST
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_SEARCH
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment.Companion.TYPE_TAG

import javax.inject.Inject

import rx.Observable
import rx.Subscription

@FragmentScoped
class QAListPresenter @Inject
constructor(rootInfoListView: QAListContract.View) : AppBasePresenter<QAListContract.View>(rootInfoListView), QAListContract.Presenter {

    @Inject
    lateinit var mQARepository: QARepository
    // Holds the most recent network request, so that the next call can cancel it.
    private var subscription: Subscription? = null
    // Always delivers an empty list, so the view gets no cached questions.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList<QABean>(), isLoadMore)
    }

    override fun insertOrUpdateData(data: List<QABean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Drops an unfinished earlier request, for example a refresh issued while a load-more is
        // still pending.
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription?.unsubscribe()
            }
        }
        // Paging is by item count. A refresh always uses offset 0, while a load-more with 20 items
        // already shown uses offset 20.
        val one: Observable<MutableList<QABean>> = when (mRootView.getCurrenType()) {
            TYPE_LATEST ->
                mQARepository
                        .getQAList(sort = "created_at desc",
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0)
            TYPE_HOT ->
                mQARepository
                        .getQAList(sort = "comments_count desc,views_count,favorites_count",
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0)
            TYPE_SEARCH ->
                mQARepository
                        .getQAList(keyword = mRootView.getCurrenKeyWords(),
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0,
                                sort = null)
            TYPE_CHECKED ->
                mQARepository
                        .getQAList(filter = "check", status = "only_favorited",
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0,
                                sort = null)
            TYPE_CREATOR_LATEST ->
                mQARepository
                        .getQAList(userId = mRootView.creatorId(), sort = "created desc",
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0)
            TYPE_CREATOR ->
                mQARepository
                        .getQAList(userId = mRootView.creatorId(),
                                offset = if (isLoadMore) mRootView.getListDatas().size else 0,
                                sort = null)
            // Passes the tag id, which is null when the fragment has no userTag.
            TYPE_TAG -> mQARepository.getQAList(tag = mRootView.getCurrentTag(), offset = if (isLoadMore) mRootView.getListDatas().size else 0, sort = null)
            else ->
                mQARepository
                        .getQAList(offset = if (isLoadMore) mRootView.getListDatas().size else 0)
        }

        subscription = one.subscribe(object : BaseSubscribeForV2<MutableList<QABean>>() {
            override fun onSuccess(data: MutableList<QABean>?) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }

            // A server failure reaches the view with a null throwable, unlike onException, which
            // forwards the exception.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }
        })

        // The request is also registered with the base presenter, in addition to being kept in
        // subscription for cancellation by the next request.
        addSubscrebe(subscription)
    }

    // Does nothing, although the fragment calls it from onResume and setUserVisibleHint.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

}
