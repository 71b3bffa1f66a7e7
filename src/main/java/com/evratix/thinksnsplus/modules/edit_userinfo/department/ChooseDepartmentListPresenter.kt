/*
 * Backs the department list. Loading is reduced to an immediate empty cache response, and the real
 * work is in changeMainDepartment. That call sends the new main department id to the user-info
 * repository. Then, on an IO thread, it records the department on the cached auth user and saves
 * that user through the user DAO. Finally it tells the view on the main thread.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ChooseDepartmentListPresenter @Inject constructor(rootView: ChooseDepartmentListContract.View):AppBasePresenter<ChooseDepartmentListContract.View>(rootView),ChooseDepartmentListContract.Presenter {
    private var subscription: Subscription? = null
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Passing null reports a cache result with no data; the fragment fills its own list in
        // initData.
        mRootView.onCacheResponseSuccess(null,isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<DepartMentBean>, isLoadMore: Boolean): Boolean = false

    override fun changeMainDepartment(b: DepartMentBean?) {
        // A null department is sent as id 0.
        addSubscrebe(getUserInfoRepository()
            .updateMainDepartment(b?.id ?: 0,true)
            .observeOn(Schedulers.io())
            .map {
                // Store the new main department in the cached user
                AppApplication.getAuthBean()?.user?.main_department = b
                // Runs only after the repository call emits, so the local user changes only then.
                // The map's result becomes the onSuccess data, which is ignored.
                getUserInfoBeanGreenDao().insertOrReplace(AppApplication.getAuthBean()?.user)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object:BaseSubscribeForV2<Any?>(){
                    override fun onSuccess(data: Any?) {
                        mRootView.updateMainDepartment(b)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }


                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

}
