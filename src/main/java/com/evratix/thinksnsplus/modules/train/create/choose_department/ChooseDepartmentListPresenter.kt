/*
 * Loads pages of department users for a selection list. On the first request that succeeds it also
 * fills the view's chosen-user map and list, once per presenter. requestNetData fetches a page
 * from TrainRepository, then a flatMap step on the main thread does the filling. That step uses
 * users saved in shared preferences under "choose_department" if there are any. In edit mode with
 * nothing saved, it fetches the users already joined to the train instead. The page itself always
 * goes on to the view unchanged, and any error from either call reaches onResponseError.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentUserSaveBean
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class ChooseDepartmentListPresenter @Inject constructor(rootInfoListView: ChooseDepartmentListContract.View)
    : AppBasePresenter<ChooseDepartmentListContract.View>(rootInfoListView), ChooseDepartmentListContract.Presenter {
    @Inject
    lateinit var mTrainRepository: TrainRepository
    private var subscription: Subscription? = null
    /**
     * Becomes true once chosen users have been filled in. It goes back to false if fetching joined
     * users fails, so the next request tries again.
     */
    private var hasLoadedChosenUsers = false

    /**
     * No cache is read; an empty list is reported straight away.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(arrayListOf(), isLoadMore)
    }

    /**
     * A refresh starts at offset 0. A load-more starts at the number of rows already shown, so
     * with 20 rows the next page starts at offset 20.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels any request still running, so an older page can't arrive after a newer one.
        subscription?.unsubscribe()
        val subscribe = mTrainRepository.getDepartmentUsers(if (isLoadMore) mRootView.listDatas.size else 0,
                                                           TSListFragment.DEFAULT_PAGE_SIZE,
                                                           mRootView.getKeyWord(),
                                                           mRootView.getParentDepartment())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    if (hasLoadedChosenUsers.not()) {
                        // Set before the joined-users call returns, so a second page requested
                        // meanwhile won't start another fill.
                        hasLoadedChosenUsers = true
                        val saveBean = SharePreferenceUtils.getObject(mContext.applicationContext, "choose_department", DepartMentUserSaveBean::class.java)
                        val hasChoosedUser = saveBean != null && !saveBean.users.isNullOrEmpty()
                        if (hasChoosedUser.not()) {
                            // Outside edit mode with nothing saved, the chosen collections are
                            // left as they are.
                            if (mRootView.isEdit()) {
                                // Each joined user is keyed by user_id in the view's map and also
                                // appended to its list. The department page `it` is then emitted
                                // in place of the joined users.
                                return@flatMap mTrainRepository.getDepartmentJoinedUsers(mRootView.getTrainId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError { hasLoadedChosenUsers = false }
                                        .map { users ->
                                    for (user in users) {
                                        mRootView.getChoosedUsersMap()[user.user_id] = user
                                        mRootView.getChoosedUsers().add(user)
                                    }
                                    for (user in saveBean?.users.orEmpty()) {
                                        mRootView.getChoosedUsers().add(user.value)
                                    }
                                    it
                                }
                            }
                        } else {
                            if (hasChoosedUser) {
                                // Saved users replace the view's map, and each saved value is
                                // appended to the chosen list.
                                mRootView.setChoosedUsersMap(saveBean.users)
                                for (user in saveBean.users) {
                                    mRootView.getChoosedUsers().add(user.value)
                                }
                            }
                        }
                    }
                    // Emits the department page unchanged for every request after the first.
                    Observable.just(it)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
            override fun onSuccess(data: List<UserInfoBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            // Exceptions and failures both clear the loading state the same way, with no data and
            // the original isLoadMore.
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }
        })
        // Kept so the next request can cancel it, and registered with the base presenter as well.
        subscription = subscribe
        addSubscrebe(subscribe)
    }

    override fun isCacheEnable(): Boolean {
        return true
    }

    /**
     * Nothing is written locally; always returns false.
     */
    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
