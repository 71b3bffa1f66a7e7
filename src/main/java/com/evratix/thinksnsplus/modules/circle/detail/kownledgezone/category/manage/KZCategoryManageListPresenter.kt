/*
 * Backs a screen for managing a circle's knowledge-zone categories, which appear as a list of
 * UserTagBean tags. Loading gets the circle's classify list and hands the view the tags of the
 * first entry. Adding, renaming and deleting each call the repository with the view's circleId,
 * then change the view's listDatas in place, refresh it and post an EventBus event so other
 * screens can follow the change. All subscriptions are registered through addSubscrebe, and each
 * callback reads the view's current list when the response arrives, not when the request was made.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import javax.inject.Inject
import org.simple.eventbus.EventBus
import rx.Subscription

@FragmentScoped
class KZCategoryManageListPresenter @Inject constructor(rootInfoListView: KZCategoryManageListContract.View) : AppBasePresenter<KZCategoryManageListContract.View>(rootInfoListView), KZCategoryManageListContract.Presenter {
    /**
     * Holds only the most recent load request; it is also registered with addSubscrebe.
     */
    private var subscription: Subscription? = null

    @Inject
    lateinit var mBaseCircleRepository: BaseCircleRepository


    /**
     * Returns false without storing anything, so fetched categories are never persisted locally.
     */
    override fun insertOrUpdateData(data: List<UserTagBean>, isLoadMore: Boolean) = false

    /**
     * Always delivers an empty list, so the cache step shows nothing and the content comes from
     * requestNetData.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(mutableListOf(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription = baseDynamicRepository.getCircleKownledgeClassifys(mRootView.circleId).subscribe(object : BaseSubscribeForV2<ArrayList<KownledgeZoneClassifyBean>>() {
            override fun onSuccess(data: ArrayList<KownledgeZoneClassifyBean>?) {
                data?.let {
                    if (!data.isNullOrEmpty()) {
                        // Only the first classify's tags are shown. A null or empty response reports
                        // an empty list to the view.
                        mRootView.onNetResponseSuccess(data[0].tags, isLoadMore)
                    }
                }
                if (data.isNullOrEmpty()) {
                    mRootView.onNetResponseSuccess(mutableListOf(), isLoadMore)
                }
            }

            // Exceptions and server failures both call the base handling first and then report a
            // load error; onFailure passes a null throwable because it has no exception to give.
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }
        })
        addSubscrebe(subscription)
    }


    fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    /**
     * An empty name shows a warning and makes no request.
     */
    override fun add(data: String) {
        if (data.isEmpty()) {
            mRootView.showSnackWarningMessage(getString(R.string.input_category_manage_hint))
            return
        }
        val subscription = mBaseCircleRepository.createKownledgeCate(mRootView.circleId, data).subscribe(object : BaseSubscribeForV2<UserTagBean?>() {
            override fun onSuccess(data: UserTagBean?) {
                data?.apply {
                    // On success the last entry of listDatas is removed and the created bean is
                    // appended in its place, so a list of n items still holds n items. Example:
                    // [A, B, X] with a new "C" becomes [A, B, C].
                    mRootView.listDatas.removeAt(mRootView.listDatas.size-1)
                    mRootView.listDatas.add(data)
                    mRootView.refreshData()
                    EventBus.getDefault().post(data, "event_update_circle_kownledge_zone_cate_add")
                }
            }

            // On error the list is left unchanged: exceptions go to the shared handleException and
            // server failures show their message.
            override fun onException(throwable: Throwable?) {
                handleException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        })
        addSubscrebe(subscription)
    }

    override fun saveUpdate(position: Int, newData: String) {
        if (newData.isEmpty()) {
            mRootView.showSnackWarningMessage(getString(R.string.input_category_manage_hint))
            return
        }
        // Renaming to the same name skips the request and only redraws the row. Example: tagName
        // "Math" and newData "Math" leads to refreshData(position) with no network call.
        if (mRootView.listDatas[position].tagName == newData) {
            mRootView.refreshData(position)
        } else {
            val subscription = mBaseCircleRepository.updateKnowledgeCate(mRootView.circleId, mRootView.listDatas[position].id, newData)
                    .subscribe(object : BaseSubscribeForV2<Any?>() {
                        override fun onException(throwable: Throwable?) {
                            handleException(throwable)
                        }

                        override fun onFailure(message: String?, code: Int) {
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onSuccess(data: Any?) {
                            (mRootView.listDatas[position] as UserTagBean).tagName = newData
                            mRootView.refreshData(position)
                            EventBus.getDefault().post(mRootView.listDatas[position], "event_update_circle_kownledge_zone_cate_edit")
                        }
                    })
            addSubscrebe(subscription)
        }
    }

    override fun delete(position: Int) {
        val subscribe = mBaseCircleRepository.deleteCate(mRootView.circleId, mRootView.listDatas[position].id)
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        // The event is posted before removeAt because afterward position would
                        // point to the next item, or past the end.
                        EventBus.getDefault().post(mRootView.listDatas[position], "event_update_circle_kownledge_zone_cate_remove")
                        mRootView.listDatas.removeAt(position)
                        mRootView.refreshData()
                    }
                })
        addSubscrebe(subscribe)
    }
}
