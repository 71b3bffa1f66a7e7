/*
 * Loads the friends list shown on the invite screen, one page at a time, filtered by the
 * fragment's search text. Cache requests always return an empty list and nothing is stored. A
 * fresh load with an empty search also clears the "mutual" unread count through a separate
 * request.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository
import javax.inject.Inject

@FragmentScoped
class CircleInviteUserListPresenter @Inject constructor(rootView: CircleInviteUserListContract.View) : AppBasePresenter<CircleInviteUserListContract.View>(rootView), CircleInviteUserListContract.Presenter {

    @Inject
    lateinit var mBaseFriendsRepository: BaseFriendsRepository
    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(arrayListOf(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // maxId must be non-null. The fragment passes 0 for new searches and the loaded row count
        // when paging.
        addSubscrebe(mBaseFriendsRepository.getUserFriendsList(maxId!!, mRootView.getKeyWords()).subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
            override fun onSuccess(data: List<UserInfoBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onException(throwable: Throwable) {
                LogUtils.e(throwable, throwable.message)
                mRootView.onResponseError(throwable, isLoadMore)

            }

            override fun onFailure(message: String, code: Int) {
                // The failure message is wrapped in a Throwable so the view handles it the same
                // way as an exception.
                mRootView.onResponseError(Throwable(message), isLoadMore)
            }

        }))
        // Runs only on a refresh with a blank search. Example: opening the screen with no text
        // clears the count, while typing "a" or loading a second page does not.
        if (!isLoadMore && mRootView.getKeyWords().isNullOrEmpty()) {
            // 清空未读消息数量
            baseDynamicRepository.clearUserMessageCount("mutual")
                    .subscribe(object : BaseSubscribeForV2<Any>() {
                        override fun onSuccess(data: Any?) {
                        }
                    })
        }

    }

}
