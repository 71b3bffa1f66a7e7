/*
 * Loads users for a choose-user list. With an empty keyword it pages the current user's follow
 * list and keeps it in memory; otherwise it runs a user search. Cache requests report a null
 * result at once. Network requests go through loadNetData, which picks the source from the view's
 * keyword. The stored follow list is reused on a plain refresh only while the view's
 * refreshExtraData() returns false, and each new search cancels any previous search still running.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import android.text.TextUtils
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import rx.Subscription
import javax.inject.Inject

class FingerHeartChooseUserPresenter @Inject constructor(rootView: FingerHeartChooseUserContract.View) : AppBasePresenter<FingerHeartChooseUserContract.View>(rootView), FingerHeartChooseUserContract.Presenter {
	
	/**
	 * 关注的用户列表
	 */
	private var followList: MutableList<UserInfoBean>? = ArrayList()
	/**
	 * Latest search subscription, kept so the next search can cancel it if it is still in flight.
	 */
	private var subscription: Subscription? = null
	override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
		// The !! throws NullPointerException when maxId is null.
		loadCacheData(maxId!!, isLoadMore)
	}
	
	fun loadCacheData(maxId: Long, isLoadMore: Boolean) {
		// No local cache is kept, so a null list is reported as the cache result.
		mRootView.onCacheResponseSuccess(null, isLoadMore)
	}
	
	override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
		loadNetData(maxId!!, isLoadMore)
	}
	
	fun loadNetData(maxId: Long, isLoadMore: Boolean) {
		val keyWord = mRootView.keyWord
		if (TextUtils.isEmpty(keyWord)) {
			// maxId is narrowed to Int for the follow-list request, which pages by id.
			getFollowListFromNet(AppApplication.getMyUserId(), maxId.toInt(), isLoadMore)
		} else {
			// Search pages by offset. A load-more starts after the rows already listed, so 20 rows
			// gives offset 20. A refresh starts at 0.
			searchUser(keyWord, if (isLoadMore) mRootView.getListDatas().size else 0, isLoadMore)
		}
	}
	
	override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean {
		// Returns false without storing anything.
		return false
	}
	
	/**
	 * 关注用户列表
	 *
	 * @param isLoadMore 是否是加载更多
	 */
	override fun getFollowListFromNet(userId: Long, maxId: Int, isLoadMore: Boolean) {
		// Answers from memory without a request when the stored list has rows, this is a refresh
		// rather than a load-more, and refreshExtraData() is false.
		if (followList != null && !followList!!.isEmpty() && !isLoadMore && !mRootView.refreshExtraData()) {
			mRootView.onNetResponseSuccess(followList, false)
			return
		}
		// The userId argument is not read; the request uses the current user's id.
		addSubscrebe(getUserInfoRepository()
				.getFollowListFromNet(AppApplication.getMyUserId(), maxId)
				.subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
					override fun onSuccess(data: List<UserInfoBean>) {
						if (followList == null) {
							followList = ArrayList()
						}
						// A refresh replaces the stored list, and a load-more appends the new page
						// to it.
						if (!isLoadMore) {
							followList!!.clear()
						}
						followList!!.addAll(data)
						mRootView.refreshExtraData(true)
						// The view gets only the new page, while followList holds every page
						// loaded since the last refresh.
						mRootView.onNetResponseSuccess(data, isLoadMore)
					}
					
					override fun onException(throwable: Throwable) {
						LogUtils.e(throwable, throwable.message)
						mRootView.onResponseError(throwable, isLoadMore)
					}
					
					override fun onFailure(message: String, code: Int) {
						mRootView.onResponseError(Throwable(message), isLoadMore)
					}
				}))
	}
	
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
	override fun searchUser(name: String?, offset: Int, isLoadMore: Boolean) {
		// Cancelling here keeps a slower response for an older keyword from reaching the view
		// after the newer search.
		if (subscription != null && !subscription!!.isUnsubscribed) {
			subscription!!.unsubscribe()
		}
		// Searches by name only, using the list's default page size.
		subscription = getUserInfoRepository().searchUserInfo(null, name, offset, null, TSListFragment.DEFAULT_PAGE_SIZE).subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
			override fun onSuccess(data: List<UserInfoBean>) {
				mRootView.onNetResponseSuccess(data, isLoadMore)
			}
			
			override fun onException(throwable: Throwable) {
				mRootView.onResponseError(throwable, isLoadMore)
			}
			
			override fun onFailure(message: String, code: Int) {
				super.onFailure(message, code)
				// Unlike the follow-list path, failure here passes a null throwable rather than
				// wrapping the message.
				mRootView.onResponseError(null, isLoadMore)
			}
		})
		addSubscrebe(subscription)
	}
}
