/*
 * Loads the departments under the view's parentDepartmentId from TrainRepository one page at a
 * time and reports each outcome back to the list view. requestCacheData always answers with an
 * empty list. insertOrUpdateData stores nothing and returns false. Every row shown therefore comes
 * from a network request.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import javax.inject.Inject

@FragmentScoped
class ChooseDepartmentTypeListPresenter @Inject constructor(rootInfoListView: ChooseDepartmentTypeListContract.View) : AppBasePresenter<ChooseDepartmentTypeListContract.View>(rootInfoListView), ChooseDepartmentTypeListContract.Presenter {
    @Inject
    lateinit var mTrainRepository: TrainRepository

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // An empty cache means the list shows nothing until the network reply arrives.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // When loading more, the second argument is the number of rows already held; on refresh it
        // is 0. For example, with 20 rows shown the next request passes 20 and DEFAULT_PAGE_SIZE.
        addSubscrebe(
                mTrainRepository.getDepartmentList(mRootView.parentDepartmentId, (if (isLoadMore) mRootView.listDatas.size else 0), TSListFragment.DEFAULT_PAGE_SIZE).subscribe(object : BaseSubscribeForV2<List<DepartMentBean>>() {
                    override fun onSuccess(data: List<DepartMentBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // After the base handling, both failure paths report the same null error,
                    // keeping isLoadMore.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                })
        )
    }

    override fun insertOrUpdateData(data: List<DepartMentBean?>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) = Unit
}
