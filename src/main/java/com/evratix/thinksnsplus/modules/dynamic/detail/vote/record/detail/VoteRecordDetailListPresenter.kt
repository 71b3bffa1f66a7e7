/*
 * Loads the users who chose one vote record from the dynamic repository, in pages of up to 200,
 * and passes results or errors back to the view. Caching is not used: the cache request reports an
 * empty result and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class VoteRecordDetailListPresenter @Inject constructor(rootView: VoteRecordDetailListContract.View) : AppBasePresenter<VoteRecordDetailListContract.View>(rootView), VoteRecordDetailListContract.Presenter {
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels any request still in flight, so a refresh and a load-more cannot both deliver
        // into the list.
        if (subscription != null && !subscription!!.isUnsubscribed()) {
            subscription!!.unsubscribe()
        }
        subscription = baseDynamicRepository
                .getVoteRecordUserList(
                        mRootView.getVoteBean()?.id ?: 0,
                        mRootView.getVoteRecordId(), 200, if (isLoadMore) mRootView.getListDatas().size else 0)
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean?>>() {
                    override fun onSuccess(data: List<UserInfoBean?>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        // Also registered with the base presenter, besides the field kept for cancellation.
        addSubscrebe(subscription!!)
    }

    private var subscription: Subscription? = null

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<UserInfoBean?>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
