/*
 * Feeds the list view pages of TrainBean from TrainRepository, sends join requests and keeps
 * loaded items in step with train status events from the event bus. requestNetData fetches created
 * trains when the view's type is 5, otherwise the keyword-filtered list, using the current list
 * size as the offset on load-more. The cache step always reports null, so only network responses
 * fill the list. Each request's subscription is registered with addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.TrainRepository
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import rx.Subscription

@FragmentScoped
class CourseScheduleListPresenter @Inject constructor(rootView: CourseScheduleListContract.View) : AppBasePresenter<CourseScheduleListContract.View>(rootView), CourseScheduleListContract.Presenter {

    @Inject
    lateinit var mTrainRepository: TrainRepository
    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    /**
     * Always answers with a null cache result and passes isLoadMore through unchanged.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    private var subscription: Subscription? = null

    /**
     * An unfinished earlier request is cancelled, so its late response cannot overwrite a newer
     * page or keyword. b is load-more: with 20 items loaded the offset is 20, and a refresh passes
     * null.
     */
    override fun requestNetData(maxId: Long?, b: Boolean) {
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription?.unsubscribe()
            }
        }
        val observiable = if (5 == mRootView.getType()) {
            mTrainRepository.getTrainsCreated(if (b) mRootView.getListDatas().size else null, TSListFragment.DEFAULT_PAGE_SIZE)
        } else {
            mTrainRepository.getTrains(if (b) mRootView.getListDatas().size else null, TSListFragment.DEFAULT_PAGE_SIZE,mRootView.getKeyWords())
        }
        // Both error paths report through onResponseError with the same b, and a failure passes a
        // null throwable.
        subscription = observiable.subscribe(object : BaseSubscribeForV2<List<TrainBean>>() {
            override fun onSuccess(data: List<TrainBean>) {
                mRootView.onNetResponseSuccess(data, b)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, b)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, b)
            }
        })
        addSubscrebe(subscription)
    }


    /**
     * On success the bean is changed in place, setting joined to true and joined_count from 7 to 8
     * for example. Only the row at the clicked position is then redrawn.
     */
    override fun applyJoin(data: TrainBean, position: Int) {
        addSubscrebe(
                mTrainRepository.joinTrain(data.id).subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(resut: Any?) {
                        data.joined = true
                        data.joined_count += 1
                        mRootView.refreshData(position)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                })
        )

    }

    /**
     * Returns false, and nothing is stored locally.
     */
    override fun insertOrUpdateData(data: MutableList<TrainBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    /**
     * Opts this presenter into the event bus, which the tagged handler below relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Finds the first loaded item with the event's id and copies joined and joined_count into it.
     * Only its row is refreshed; a null event or no match changes nothing.
     */
    @Subscriber(tag = "train_status_updated")
    fun updateTrainStaus(data: TrainBean?) {
        data?.let {
            var position = -1
            for (item in mRootView.getListDatas()) {
                if (item.id == data.id) {
                    position = mRootView.getListDatas().indexOf(item)
                    item.joined = data.joined
                    item.joined_count = data.joined_count
                    break
                }
            }

            if (position != -1) {
                mRootView.refreshData(position)
            }
        }
    }

}
