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

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscrebe(getUserInfoRepository()
            .getUserCertificateList(mRootView.getUserId(), TSListFragment.DEFAULT_PAGE_SIZE, if (isLoadMore) mRootView.getListDatas().size.toLong() else null)
            .subscribe(object : BaseSubscribeForV2<List<HonorBean>>() {
                override fun onSuccess(data: List<HonorBean>) {
                    mRootView.onNetResponseSuccess(data.filter { it.medal != null }, isLoadMore)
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
