/*
 * Presenter for the department-level list that loads nothing, because the fragment builds and
 * edits every row itself.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

import javax.inject.Inject

@FragmentScoped
class ChooseDepartmentTypePresenter @Inject constructor(rootInfoListView: ChooseDepartmentTypeContract.View) :
        AppBasePresenter<ChooseDepartmentTypeContract.View>(rootInfoListView),
        ChooseDepartmentTypeContract.Presenter {

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
    /**
     * Network requests are ignored.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {}
    /**
     * Every cache request gets an empty list at once, on the caller's thread.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    /**
     * Nothing is stored, so this always reports false.
     */
    override fun insertOrUpdateData(data: List<DepartMentBean?>, isLoadMore: Boolean): Boolean {
        return false
    }
}
