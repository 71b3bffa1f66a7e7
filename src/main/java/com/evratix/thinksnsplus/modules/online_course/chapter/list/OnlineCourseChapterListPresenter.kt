/*
 * Loads a course's chapters from the knowledge repository and hands the result, or the error, to
 * the list view. Each request cancels the one still running, so only the newest response reaches
 * the view.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class OnlineCourseChapterListPresenter @Inject constructor(rootView: OnlineCourseChapterListContract.View) :
    AppBasePresenter<OnlineCourseChapterListContract.View>(rootView), OnlineCourseChapterListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    private var subscription: Subscription? = null

    /**
     * Reports an empty cache at once, so the list relies on the network alone.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription?.let { o ->
            if (!o.isUnsubscribed) {
                o.unsubscribe()
            }
        }
        // When loading more, the offset is the count already shown, so 20 rows gives offset 20.
        // Otherwise null starts from the beginning.
        subscription = kownledgeRepository.getCourseList(null, null, null,
                if (isLoadMore) mRootView.listDatas.size else null,
                null,
                mRootView.getCourseId(),
                null).subscribe(object : BaseSubscribeForV2<List<OnlineCourseBean>>() {
            override fun onSuccess(data: List<OnlineCourseBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)

            }

            // Both failure paths report to the view; onFailure passes no throwable and only
            // signals the error.
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)

            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }

        })
        // Registered with the base presenter alongside its other subscriptions.
        addSubscrebe(subscription!!)
    }

    /**
     * Returns false; nothing is stored locally.
     */
    override fun insertOrUpdateData(data: MutableList<OnlineCourseBean>, isLoadMore: Boolean): Boolean = false
}
