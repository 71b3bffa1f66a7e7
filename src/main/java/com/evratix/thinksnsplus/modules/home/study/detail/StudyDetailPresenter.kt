/*
 * Loads one study map from KownledgeRepository by the view's map id and hands its title and task
 * list to the view. Each requestNetData first cancels any previous request that is still running,
 * then subscribes again and registers the new subscription with addSubscrebe. No cache is used:
 * requestCacheData reports a null result right away.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class StudyDetailPresenter @Inject constructor(rootView: StudyDetailContract.View)
    : AppBasePresenter<StudyDetailContract.View>(rootView),
        StudyDetailContract.Presenter{

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    /**
     * Holds only the latest request. Cancelling it before a new one stops an older, slower
     * response from replacing a newer list.
     */
    private var subscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription?.apply {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }
        // maxId is ignored because the whole task list comes in one response, which matches the
        // fragment turning off load-more.
        subscription = kownledgeRepository.getStudyMapDetail(mRootView.getStudyMapId())
            .subscribe(object : BaseSubscribeForV2<StudyMapBean>() {
                override fun onSuccess(data: StudyMapBean) {
                    mRootView.updateTitle(data.title)
                    mRootView.onNetResponseSuccess(data.tasks, isLoadMore)
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }

                // Server failures carry only a message and a code, so the view gets a null
                // throwable here.
                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.onResponseError(null, isLoadMore)
                }
            })

        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<StudyMapTaskBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
