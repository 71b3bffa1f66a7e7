/*
 * Presenter for the tag-selection list. It reports an empty cache, then fetches all tags from
 * QARepository and passes them on to the view. A successful response keeps only the tags of the
 * first category returned. Both error callbacks end in onResponseError, so the view can leave its
 * loading state. The subscription is registered with the base presenter.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.data.source.repository.QARepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class QASelectTagListPresenter @Inject constructor(rootInfoListView: QASelectTagListContract.View) : AppBasePresenter<QASelectTagListContract.View>(rootInfoListView),
        QASelectTagListContract.Presenter {

    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository
    @Inject
    lateinit var mTagRepository: QARepository
    private var subscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports an empty list every time, so no cached tags are ever shown.
        mRootView.onCacheResponseSuccess(mutableListOf(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // maxId is not used, so every call, including load-more, fetches the full tag set for the
        // "wenda" group.
        subscription =
                mTagRepository.getAllTags("wenda")
                        .map { categoryBeans->
                            if (categoryBeans.isEmpty()) {
                                // An empty category list maps to an empty tag list, so the view
                                // gets an empty result instead of an error.
                                mutableListOf()
                            } else {
                                // With categories [A, B], only A's tags reach the view and B is
                                // dropped.
                                categoryBeans[0].tags
                            }
                        }
                        .subscribe(object : BaseSubscribeForV2<List<UserTagBean>>() {

                            override fun onSuccess(data: List<UserTagBean>) {
                                mRootView.onNetResponseSuccess(data, isLoadMore)
                            }

                            override fun onException(throwable: Throwable?) {
                                super.onException(throwable)
                                mRootView.onResponseError(throwable, isLoadMore)
                            }

                            override fun onFailure(message: String?, code: Int) {
                                super.onFailure(message, code)
                                // onFailure carries only a message and code, so null is passed as
                                // the throwable.
                                mRootView.onResponseError(null, isLoadMore)
                            }
                        })
        // Hands the subscription to the base presenter so it is tracked along with its other
        // subscriptions.
        addSubscrebe(subscription)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun insertOrUpdateData(data: List<UserTagBean>, isLoadMore: Boolean): Boolean {
        // Returning false means nothing is saved locally.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
