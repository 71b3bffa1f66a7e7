/*
 * Supplies the received-answers list to its View. A non-load-more request first clears the
 * server-side "answer" unread count, then posts an EventBus notice and tells the View. Every
 * request cancels any list call still running and fetches one page from QARepository.getAtMeList.
 * The offset is the current list size when loading more and 0 otherwise. The cache path always
 * returns an empty list, so rows come only from the network.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject
import org.simple.eventbus.EventBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class QARecieveAnswerListPresenter @Inject constructor(rootInfoListView: QARecieveAnswerListContract.View) :
        AppBasePresenter<QARecieveAnswerListContract.View>(rootInfoListView), QARecieveAnswerListContract.Presenter {

    @Inject
    lateinit var mQARepository: QARepository
    /**
     * Holds the latest list request so the next call can cancel it. This stops an older page from
     * arriving after a newer one.
     */
    private var netSubscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // The cache path always reports an empty list.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Unread counts are cleared only on a first load or refresh, not when paging.
        if (!isLoadMore) {
            userInfoRepository.clearUserMessageCount("answer")
                    .subscribe(object : BaseSubscribeForV2<Any>() {
                        override fun onSuccess(data: Any?) {
                            EventBus.getDefault().post("answer", "update_notice_clean")
                            mRootView.cleareQAAnswerSuccess()
                        }
                    })
        }
        if (netSubscription != null && !netSubscription!!.isUnsubscribed) {
            netSubscription?.unsubscribe()
        }
        // The offset is the number of rows already shown; for example, with 20 rows loaded the
        // next page asks from offset 20. The request is for the current user's id, with the
        // default page size.
        netSubscription = mQARepository.getAtMeList(null, if (isLoadMore) {
            mRootView.listDatas.size
        } else {
            0
        }, null, TSListFragment.DEFAULT_PAGE_SIZE, isLoadMore, false, AppApplication.getMyUserId().toInt(), null)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    override fun onSuccess(data: List<DynamicDetailBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // Both failure paths report an error to the View, with a null throwable when
                    // the failure is a server message.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }
                })
        // Registers the request with the base presenter so it can release it together with its
        // other subscriptions.
        addSubscrebe(netSubscription)
    }

    override fun insertOrUpdateData(data: List<DynamicDetailBean>, isLoadMore: Boolean): Boolean {
        return false
    }

}
