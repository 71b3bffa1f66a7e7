/*
 * Serves the selected-users list from the shared selection held by ChooseDepartmentListFragment,
 * not from a server. A network request delivers that list to the view through
 * onNetResponseSuccess. A cache request always gets an empty list. insertOrUpdateData returns
 * false, so nothing is written back.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentListFragment

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ChooseDepartmentUsersListPresenter @Inject constructor(rootInfoListView: ChooseDepartmentUsersListContract.View) :
        AppBasePresenter<ChooseDepartmentUsersListContract.View>(rootInfoListView),
        ChooseDepartmentUsersListContract.Presenter {

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
    /**
     * The cache is reported as enabled, but the cache path still yields an empty list.
     */
    override fun isCacheEnable(): Boolean {
        return true
    }

    /**
     * Emits the current selection once and completes. It is read on the io scheduler and delivered
     * on the main thread, and the subscription is handed to addSubscrebe.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscrebe(
                Observable.create( { emitter: Emitter<List<UserInfoBean>> ->
                    emitter.onNext(ChooseDepartmentListFragment.getSharedChoosedUsers())
                    emitter.onCompleted()
                }, Emitter.BackpressureMode.LATEST)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<List<UserInfoBean>>() {
                            override fun onCompleted() {
                                // 空实现
                            }

                            override fun onError(e: Throwable) {
                                // Errors are only printed, and the view gets no failure call from
                                // here.
                                e.printStackTrace()
                            }

                            override fun onNext(o: List<UserInfoBean>) {
                                // isLoadMore is passed through unchanged from the request.
                                mRootView.onNetResponseSuccess(o, isLoadMore)
                            }
                        })
        )

    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Cache requests are answered at once with an empty list.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean {
        // Nothing is stored, so this always reports false.
        return false
    }
}
