/*
 * Fetches one page of knowledge orders for the view's role and hands it to the list view; each
 * failure goes to onResponseError with the same load-more flag. There is no local cache, so the
 * cache step reports null and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class KownOrderMsgListPresenter @Inject constructor(rootView: KownOrderMsgListContract.View)
    : AppBasePresenter<KownOrderMsgListContract.View>(rootView), KownOrderMsgListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val role = mRootView.role
        // The author role asks the server to embed both the buyer and the knowledge, and any other
        // role only the knowledge; e.g. role "user" sends with=knowledge.
        val with = if (role == KownOrderMsgListFragment.ROLE_AUTHOR) "user,knowledge" else "knowledge"
        // maxId is sent only when loading more, so a refresh starts from the first page; the page
        // size is TSListFragment's default.
        addSubscrebe(kownledgeRepository.getMyKownOrderList(role, null, null, null, null, null, null, null, null, null, null,
            if (isLoadMore) maxId else null, TSListFragment.DEFAULT_PAGE_SIZE, with)
            .subscribe(object : BaseSubscribeForV2<List<KownledgeOrderBean>>() {
                override fun onSuccess(data: List<KownledgeOrderBean>) {
                    mRootView.onNetResponseSuccess(data, isLoadMore)
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    // A server failure carries no throwable, so null goes to the view.
                    mRootView.onResponseError(null, isLoadMore)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }
            }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Null tells the view there are no cached rows.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Always false: rows are never written locally.
     */
    override fun insertOrUpdateData(data: List<KownledgeOrderBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
