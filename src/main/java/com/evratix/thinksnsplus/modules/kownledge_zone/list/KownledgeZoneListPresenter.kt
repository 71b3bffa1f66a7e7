/*
 * Presents the knowledge-zone file list for one category and circle. It loads the list from
 * baseDynamicRepository, marks files already on the device, and hands the result to the view. The
 * view owns the list from getListDatas, which this presenter edits in place: it adds files
 * announced on the event bus and removes files after a delete succeeds, then calls refreshData.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import org.simple.eventbus.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class KownledgeZoneListPresenter @Inject constructor(rootInfoListView: KownledgeZoneListContract.View)
    : AppBasePresenter<KownledgeZoneListContract.View>(rootInfoListView), KownledgeZoneListContract.Presenter {

    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    /**
     * Latest list request, held so the next requestNetData can cancel it before starting another.
     */
    private var mSubscription: Subscription? = null
    private var mNeedRefresh = false

    /**
     * Takes beans posted on the event bus under this tag. A null bean is ignored, and so is one
     * whose category_id differs from the view's category. A matching bean goes in at index 0 so it
     * shows at the top.
     */
    @Subscriber(tag = "event_update_circle_file")
    private fun uploadFileResult(data: KownledgeZoneListBean?){
        if (data != null && mRootView.getCateId() == data.category_id){
            mRootView.getListDatas().add(0,data)
            mRootView.refreshData()
        }
    }
    override fun deleteFile(position: Int){
        val ids = ArrayList<Long>()
        // The bean is captured here and later removed by identity, so the right entry goes even if
        // positions shift while the request runs.
        val item = mRootView.getListDatas()[position]
        ids.add(item.id.toLong())
        addSubscrebe(mUpLoadRepository.deleteFiles(ids)
                 .subscribe(object :BaseSubscribeForV2<Any>(){
                     override fun onException(throwable: Throwable?) {
                         handleException(throwable)
                     }

                     override fun onFailure(message: String?, code: Int) {
                         mRootView.showSnackErrorMessage(message)
                     }

                     override fun onSuccess(data: Any?) {
                         mRootView.getListDatas().remove(item)
                         mRootView.refreshData()
                     }
                 }))
    }

    override fun uploadZoneFile(tags: Long, appendixBean: AppendixBean?) {
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        mSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        // observeOn(io) moves the map step, which checks local files, off the main thread. Results
        // switch back to the main thread before reaching the view.
        val subscription = baseDynamicRepository.getKownledgeZoneList(mRootView.getCateId(),mRootView.getCircleId())
                .observeOn(Schedulers.io())
                .map {
                    // mark the files that already exist locally
                    it.forEach {
                        // A bean with a null or empty origin_filename keeps its isDownloaded value
                        // unchanged.
                        if (it.origin_filename?.isNotEmpty() == true){
                            it.isDownloaded = FileDownloadUtils.sIntance.checkFileIsDownloaded(
                                    mContext, it.origin_filename!!)
                        }

                    }
                    return@map it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<KownledgeZoneListBean>>(){
                    override fun onSuccess(data: List<KownledgeZoneListBean>) {
                        mRootView.onNetResponseSuccess(data,isLoadMore)
                    }

                    // Both error paths pass isLoadMore, so the view can tell a failed refresh from
                    // a failed page load. onFailure passes no throwable.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable,isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null,isLoadMore)
                    }
                })
        // Kept so the next call can cancel it, and also registered through addSubscrebe.
        this.mSubscription = subscription
        addSubscrebe(subscription)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(arrayListOf(),isLoadMore)
    }

    /**
     * The flag is cleared before refreshing, so a pending refresh fires on only the first visible
     * call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && mNeedRefresh) {
            mNeedRefresh = false
            mRootView.refreshData()
        }
    }

    override fun insertOrUpdateData(data: MutableList<KownledgeZoneListBean>, isLoadMore: Boolean) = false

    override fun useEventBus()=true
}
