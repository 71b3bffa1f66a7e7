package com.evratix.thinksnsplus.modules.home.mine.honor.badge

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.HonorBean
import javax.inject.Inject

/**
 * A user's badges: the honors of the user that carry a medal.
 */
@FragmentScoped
class HonorBadgeListPresenter @Inject constructor(rootView: HonorBadgeListContract.View) :
    AppBasePresenter<HonorBadgeListContract.View>(rootView), HonorBadgeListContract.Presenter {

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * The honors the server has sent, with a medal or not: the next page's offset.
     */
    private var served = 0

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscrebe(getUserInfoRepository()
            .getUserCertificateList(mRootView.getUserId(), TSListFragment.DEFAULT_PAGE_SIZE, if (isLoadMore) served.toLong() else null)
            .subscribe(object : BaseSubscribeForV2<List<HonorBean>>() {
                override fun onSuccess(data: List<HonorBean>) {
                    served = (if (isLoadMore) served else 0) + data.size
                    val badges = data.filter { it.medal != null }
                    mRootView.onNetResponseSuccess(badges, isLoadMore)
                    // a full page short of badges would end the paging: the next page is read at once
                    if (data.size >= TSListFragment.DEFAULT_PAGE_SIZE && badges.size < TSListFragment.DEFAULT_PAGE_SIZE) {
                        requestNetData(maxId, true)
                    }
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.onResponseError(throwable, isLoadMore)
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.onResponseError(null, isLoadMore)
                }
            }))
    }

    override fun insertOrUpdateData(data: MutableList<HonorBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
