/*
 * Loads the user's exams from KownledgeRepository and sends the results or errors to the list
 * view. There is no local cache: the cache step reports null at once, so content comes only from
 * the network. Each network request cancels the one before it, so a slow earlier response cannot
 * overwrite a newer one.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class MineExamListPresenter @Inject constructor(rootView: MineExamListContract.View) : AppBasePresenter<MineExamListContract.View>(rootView), MineExamListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    private var subscription: Subscription? = null
    /**
     * Reporting null right away lets the base list move straight on to the network load.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels a request that is still running before starting a new one, so only the latest
        // response reaches the view.
        subscription?.let {
            if (!it.isUnsubscribed) {
                subscription!!.unsubscribe()
            }
        }
        // On load-more the offset is the current row count, so with 20 rows loaded the next call
        // passes 20. A refresh passes null.
        subscription = kownledgeRepository.getMineExams(if (isLoadMore) mRootView.listDatas.size else null)
                .subscribe(object : BaseSubscribeForV2<List<ExamsBean>>(){
                    override fun onSuccess(`data`: List<ExamsBean>) {
                        (mRootView as MineExamListContract.View).onNetResponseSuccess(`data`, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        (mRootView as MineExamListContract.View).onResponseError(throwable, isLoadMore)
                    }

                    // A server failure carries a message and code but no throwable, so the view
                    // gets null as the error.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        (mRootView as MineExamListContract.View).onResponseError(null, isLoadMore)
                    }
                })
        // Registers the subscription with the base presenter.
        addSubscrebe(subscription!!)
    }

    /**
     * Returns false because nothing is saved locally.
     */
    override fun insertOrUpdateData(data: MutableList<ExamsBean>, isLoadMore: Boolean): Boolean = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

}
