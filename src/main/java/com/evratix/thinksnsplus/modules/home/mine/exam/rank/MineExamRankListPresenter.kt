/*
 * Loads an exam's ranking pages from the repository and reports them to the view. The cache path
 * always reports a null list, so data comes only from the network request. That request uses the
 * exam id from the view and, on load-more, the number of rows already shown as the offset. Only
 * one request runs at a time, because a new call cancels the previous subscription.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class MineExamRankListPresenter @Inject constructor(rootView: MineExamRankListContract.View)
    : AppBasePresenter<MineExamRankListContract.View>(rootView), MineExamRankListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    private var subscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        val testList: List<ExamRankBean>? = null
        mRootView.onCacheResponseSuccess(testList, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling first keeps a slower, older response from arriving after a newer one and
        // mixing pages.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        // Offset example: with 20 rows shown, load-more asks from offset 20, while a refresh
        // passes null.
        subscription = kownledgeRepository
                .getExamRankList(mRootView.getExamId(), if (isLoadMore) mRootView.getListDatas().size else null)
                .subscribe(object : BaseSubscribeForV2<List<ExamRankBean>>() {
                    override fun onSuccess(data: List<ExamRankBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    // A server-reported failure carries no throwable, so null is passed on to the
                    // view.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<ExamRankBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
