/*
 * Loads the course's joined users page by page from KownledgeRepository and passes each result or
 * error back to the list view. Paging uses an offset equal to the number of rows already shown,
 * and nothing is cached or stored locally.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class OnlineCourseJoinedUsersListPresenter @Inject constructor(rootInfoListView: OnlineCourseJoinedUsersListContract.View) : AppBasePresenter<OnlineCourseJoinedUsersListContract.View>(rootInfoListView),
        OnlineCourseJoinedUsersListContract.Presenter{
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Always reports an empty cache, so rows come only from the network.
        mRootView.onCacheResponseSuccess(mutableListOf(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // maxId is ignored; for example, with 20 rows shown, a load-more asks for offset 20, and a
        // refresh asks for offset 0, each with DEFAULT_PAGE_SIZE rows.
        addSubscrebe(kownledgeRepository.getCourseFollowUsers(mRootView.getCourserId(),
                                                               if (isLoadMore) mRootView.listDatas.size else 0,
                                                               TSListFragment.DEFAULT_PAGE_SIZE)
                                         .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                                             override fun onSuccess(data: List<UserInfoBean>?) {
                                                 mRootView.onNetResponseSuccess(data, isLoadMore)
                                             }

                                             override fun onException(throwable: Throwable?) {
                                                 mRootView.onResponseError(throwable, isLoadMore)
                                             }

                                             override fun onFailure(message: String?, code: Int) {
                                                 // The message and code are dropped, and the view
                                                 // gets the error with a null throwable.
                                                 mRootView.onResponseError(null, isLoadMore)
                                             }

                                         }))
    }

    /**
     * Returns false and stores nothing.
     */
    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
