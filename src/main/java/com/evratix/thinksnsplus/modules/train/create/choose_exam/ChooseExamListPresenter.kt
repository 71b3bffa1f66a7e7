/*
 * Loads exams for the choosing list from KownledgeRepository.getMineExams and reports them to the
 * view. No data is cached: requestCacheData always answers with an empty list, so items come only
 * from requestNetData. Each request's subscription is registered through addSubscrebe. Failures
 * and exceptions both end in onResponseError with the same isLoadMore flag, so the view knows
 * which load failed.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class ChooseExamListPresenter @Inject constructor(rootInfoListView: ChooseExamListContract.View) : AppBasePresenter<ChooseExamListContract.View>(rootInfoListView), ChooseExamListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A first load passes null; a load-more passes the number of items already in the list,
        // e.g. 20 loaded items send 20.
        val max = if (isLoadMore) mRootView.listDatas.size else null
        val subscription = kownledgeRepository
                .getMineExams(max)
                .subscribe(object : BaseSubscribeForV2<List<ExamsBean>>() {
                    override fun onSuccess(data: List<ExamsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A server failure has no exception object, so the view receives a null
                        // throwable.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<ExamsBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
