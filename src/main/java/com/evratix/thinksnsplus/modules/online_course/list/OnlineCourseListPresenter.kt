/*
 * Loads pages of courses from KownledgeRepository for the list view, reading the filters from the
 * view on every request and choosing the query by view type. There is no local cache: cache
 * requests answer null and insertOrUpdateData stores nothing. Each new request cancels the one
 * before it. A successful load made with a keyword saves that keyword to knowledge search history.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import android.text.TextUtils
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class OnlineCourseListPresenter @Inject constructor(rootView: OnlineCourseListContract.View) :
    AppBasePresenter<OnlineCourseListContract.View>(rootView), OnlineCourseListContract.Presenter {

    @Inject lateinit var kownledgeRepository: KownledgeRepository
    @Inject lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl
    private  var subscription: Subscription? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // With no local cache, the view always receives null here.
        mRootView.onCacheResponseSuccess(null,isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<OnlineCourseBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels the earlier request so that an older query's response cannot arrive after a
        // newer refresh.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        // Load-more uses the current item count as the offset, while a refresh passes null. For
        // example, 20 loaded items give offset 20.
        val size = if(isLoadMore) mRootView.listDatas.size else null
        val exce = when(mRootView.getType()){
            // Search type queries by the logged-in user's id with favorite null, and passes
            // neither the category nor the keyword.
            OnlineCourseListFragment.TYPE_SEARCH -> {
                kownledgeRepository.getCourseList(favorite = null,user_id = AppApplication.getMyUserId(),offset = size)
            }
            // Favorite type passes the category, favorite true and the keyword, but no user id.
            OnlineCourseListFragment.TYPE_FAVORITE -> {
                kownledgeRepository.getCourseList(category_id = mRootView.getCurrenCategoryId()
                    ,favorite = mRootView.getCurrenFavorite()
                    ,keyword = mRootView.getKeyWords()
                    ,offset = size)
            }
            else -> {
                // Other types also pass getUserId, which is non-null only in personal mode.
                kownledgeRepository.getCourseList(category_id = mRootView.getCurrenCategoryId()
                    ,favorite = mRootView.getCurrenFavorite()
                    ,keyword = mRootView.getKeyWords()
                    ,offset = size
                    ,user_id = mRootView.getUserId())
            }
        }
        subscription = exce.subscribe(object :
            BaseSubscribeForV2<List<OnlineCourseBean>>() {
                override fun onSuccess(data: List<OnlineCourseBean>) {
                    mRootView.onNetResponseSuccess(data, isLoadMore)
                    // History is written only after a successful response and only for a non-empty
                    // keyword.
                    if (!TextUtils.isEmpty(mRootView.getKeyWords())) {
                        mSearchHistoryBeanGreenDao.saveSearchHistory(
                            mRootView.getKeyWords(),
                            SearchModel.HISTORY_MODE_KOWNLEDGE.value
                        )
                    }
                }

                // Failures report a null throwable to the view, while exceptions pass theirs on;
                // both keep the isLoadMore flag.
                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.onResponseError(null, isLoadMore)
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }
            })
        addSubscrebe(subscription)
    }
}
