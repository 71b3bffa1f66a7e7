/*
 * Loads a circle's joined users page by page from BaseCircleRepository and passes each result or
 * error back to the view. There is no local cache: cache requests answer with an empty list, and
 * nothing is stored.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import javax.inject.Inject

/**
 * 圈子的成员，按加入先后分页（after 为上一页最后一位的 link_id）
 */
@FragmentScoped
class JoinedUserListPresenter @Inject constructor(rootView: JoinedUserContract.View)
    : AppBasePresenter<JoinedUserContract.View>(rootView), JoinedUserContract.Presenter {

    @Inject
    lateinit var baseCircleRepository: BaseCircleRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // maxId is unused; the cursor is the last loaded row's link_id. A refresh or an empty list
        // sends null, so the first page comes back; rows ending in link_id 57 give after = 57.
        val after = if (isLoadMore) mRootView.listDatas.lastOrNull()?.link_id?.toInt() else null
        addSubscrebe(baseCircleRepository.getCircleJoinedUsers(mRootView.getCircleId(), mRootView.getFansPageNum(), after)
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // The failure message is dropped, so the view only learns that the load
                        // failed.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        // Base handling runs before the view is told.
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
