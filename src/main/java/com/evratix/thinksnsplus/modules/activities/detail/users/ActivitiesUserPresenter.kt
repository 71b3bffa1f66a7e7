/*
 * Loads the people linked to one activity, paging by the size of the list already shown. The view
 * chooses between two lists through isWantJoin and supplies the activity id. Each page goes back
 * to the view through onNetResponseSuccess or onResponseError with the same isLoadMore flag. There
 * is no local cache: requestCacheData reports nothing and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

@FragmentScoped
class ActivitiesUserPresenter @Inject constructor(rootView: ActivitiesUserContract.View)
    : AppBasePresenter<ActivitiesUserContract.View>(rootView), ActivitiesUserContract.Presenter {

    @Inject
    lateinit var repository: ActivitiesRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A refresh starts at 0. Loading more continues after the rows already held, so with 20
        // rows shown the next request asks from offset 20.
        val offset = if (isLoadMore) mRootView.listDatas.size else 0
        // The same paging and the same with = "user" expansion go to either log request. Only the
        // view's isWantJoin flag picks which one.
        val request = if (mRootView.isWantJoin) repository.getWangJoinLogs(event_id = mRootView.activityId, offset = offset, with = "user")
        else repository.getInterestedLogs(event_id = mRootView.activityId, offset = offset, with = "user")
        addSubscrebe(request.subscribe(object : BaseSubscribeForV2<List<ActivitiesUserBean>>() {
            override fun onSuccess(data: List<ActivitiesUserBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            // A server-side failure is shown as a snack message first. Then the list is told to
            // stop loading, with a null throwable because there is no exception to pass on.
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable) {
                // The base handling runs first, then the list ends its refresh or load-more state.
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // A null cache result hands control straight to the network path.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returning false reports that nothing was persisted.
     */
    override fun insertOrUpdateData(data: List<ActivitiesUserBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
