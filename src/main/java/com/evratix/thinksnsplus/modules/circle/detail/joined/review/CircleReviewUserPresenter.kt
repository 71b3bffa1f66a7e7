/*
 * Pages a circle's pending join applications from BaseCircleRepository and turns each one into its
 * applicant for the shared user list view. Errors reach the view, and failures also show their
 * message; nothing is cached or stored.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserContract
import javax.inject.Inject

/**
 * 等待审核的加入申请，每条列出申请人，按 offset 分页
 */
class CircleReviewUserPresenter @Inject constructor(rootView: JoinedUserContract.View)
    : AppBasePresenter<JoinedUserContract.View>(rootView), JoinedUserContract.Presenter {

    @Inject
    lateinit var baseCircleRepository: BaseCircleRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Uses offset paging: a refresh starts at 0 and a load-more starts at the row count, so 20
        // rows shown ask for offset 20. Only applications with status "waiting" are fetched.
        addSubscrebe(baseCircleRepository.getCircleReviewLogs(mRootView.getCircleId(), if (isLoadMore) mRootView.listDatas.size else 0,
                mRootView.getFansPageNum(), "waiting")
                .subscribe(object : BaseSubscribeForV2<List<CircleApplyLogBean>>() {
                    override fun onSuccess(data: List<CircleApplyLogBean>) {
                        // Applications without a user are dropped, so a page can hold fewer rows
                        // than the applications returned.
                        mRootView.onNetResponseSuccess(data.mapNotNull { it.user }, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // Shows the server's message before reporting the error with no throwable.
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList<UserInfoBean>(), isLoadMore)
    }

    override fun insertOrUpdateData(data: List<UserInfoBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
