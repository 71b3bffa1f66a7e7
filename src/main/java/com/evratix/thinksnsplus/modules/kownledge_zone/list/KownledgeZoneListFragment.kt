/*
 * Shows a list of knowledge-zone files, optionally filtered by category and circle ids passed in
 * through newInstance's bundle. The injector is built on an io thread, and only when that finishes
 * is initData posted to the main thread, which is why automatic initial loading is turned off.
 * Row-body taps open a downloaded file or start its download. Delete taps are offered only to
 * managers of the parent circle; they ask for confirmation and then call the presenter's
 * deleteFile. A successful upload or startRefrsh calls requestNetData(0L, false), and each
 * successful response asks a CircleKownledgeZoneFragment parent to refresh its circle details.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.list

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ImageBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.FileUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.evratix.thinksnsplus.modules.appendix.mine.MIneAppendixActivity
import com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.CircleKownledgeZoneFragment
import com.evratix.thinksnsplus.modules.home.message.OnSwipeItemClickListener
import com.evratix.thinksnsplus.utils.FileDownloadUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KownledgeZoneListFragment : TSListFragment<KownledgeZoneListContract.Presenter, KownledgeZoneListBean>(),KownledgeZoneListContract.View,
MultiItemTypeAdapter.OnItemClickListener,OnSwipeItemClickListener{

    private var categoryId:Long? = null

    private var circleId:Long? = null

    @Inject
    lateinit var mActivitiesListPresenter: KownledgeZoneListPresenter

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 for a missing key, so an id left null in newInstance is
            // read back here as 0.
            categoryId = it.getLong(BUNDLE_CATEGORIES_ID)
            circleId = it.getLong(BUNDLE_CIRCLE_ID)
        }
    }

    override fun uploadFileSuccess() {
        showSnackSuccessMessage("上传成功")
        // Reloads with the same call that startRefrsh uses, after showing the success message.
        mPresenter.requestNetData(0L, false)
    }

    override fun initView(rootView: android.view.View) {
        super.initView(rootView)
        requireActivity().window.setBackgroundDrawableResource(R.color.white)
        // Inject on a background thread, then load data on the main thread
        subscription = Observable.create<Any>({
            initInjector(it)
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any>(){
                override fun onCompleted() {
                    try {
                        // post queues initData on the view's message queue; if the view is already
                        // gone, view!! throws and the catch skips initData.
                        view!!.post { initData() }
                    } catch (e:NullPointerException){
                        // view already destroyed
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(o: Any) {

                }
            })
    }

    private fun initInjector(it: Emitter<Any>) {
        // Builds the component with this fragment given to the module and fills the @Inject
        // fields; completing the emitter then triggers onCompleted in initView.
        DaggerKownledgeListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).kownlegeZonePresenterModule(KownlegeZonePresenterModule(this)).build()
            .inject(this@KownledgeZoneListFragment)
        it.onCompleted()
    }

    fun checkTouristControl(): Boolean {
        return mPresenter.handleTouristControl()
    }

    override fun onResume() {
        super.onResume()
        // Safe call, because the presenter may not be set yet while injection is still running on
        // the io thread.
        mPresenter?.setUserVisibleHint(userVisibleHint)
    }

    override fun getCateId(): Long? {
        // Turns the 0 read for a missing key into null. For example, newInstance(circleId = 5)
        // gives getCateId() null and getCircleId() 5; an actual id of 0 is also treated as absent.
        return if (categoryId == 0L) null else categoryId
    }

    override fun getCircleId(): Long? {
        return if (circleId == 0L) null else circleId
    }

    override fun getAdapter(): MultiItemTypeAdapter<KownledgeZoneListBean> {
        // The anonymous subclass makes delete-icon visibility follow isCircleManager on every
        // bind; mRxPermissions makes row-body taps go through the storage permission request.
        return object : KownledgeZoneListAdapter(requireContext(), mListDatas, mRxPermissions) {
            override fun isDeletable(): Boolean {
                return isCircleManager()
            }
        }.apply {
            setOnItemClickListener(this@KownledgeZoneListFragment)
            setOnSwipeItemClickListener(this@KownledgeZoneListFragment)
        }

    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    /**
     * Injection runs on an io thread and posts initData once it completes, so the base class does not call it first.
     */
    override fun autoLoadInitData(): Boolean {
        return false
    }

    override fun refreshNoDataShowTip() {
        // Only empties the backing list; no tip is shown.
        mListDatas.clear()
    }

    override fun setEmptView(): Int {
        return super.setEmptView()
    }

    override fun onNetResponseSuccess(data: MutableList<KownledgeZoneListBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // Only a CircleKownledgeZoneFragment parent is refreshed; any other parent is left alone.
        val pFragment = parentFragment
        if (pFragment is CircleKownledgeZoneFragment)
            pFragment.refreshCircleDetail()
    }

    override fun onItemClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes long presses without taking any action.
        return true
    }

    override fun onLeftClick(position: Int) {
        // The position comes from the adapter at bind time and indexes mListDatas directly.
        val bean = mListDatas[position]
        openOrDownloadFile(mActivity, bean.filename,bean.origin_filename,bean.isDownloaded)
    }

    override fun onRightClick(position: Int) {
        // The adapter already passes a data index, as for onLeftClick.

        showDeleteTipPopupWindow(getString(R.string.delete_file_tip), {
            // Runs only after the user confirms in the popup.
            deleteFileAt(position)
        }, true)
    }

    private fun deleteFileAt(position: Int) {
        mPresenter.deleteFile(position)
    }

    override fun startRefrsh() {
        mPresenter.requestNetData(0L, false)
    }


    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 1.0f
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun isLayzLoad(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        // Finishes the host activity and reports the back press as handled.
        mActivity.finish()
        return true
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The check does not look at isVisibleToUser, so the refresh runs whether the fragment
        // becomes visible or hidden, provided the presenter exists and the list is empty.
        if (mPresenter != null && mListDatas.isEmpty()) {
            onRefresh(mRefreshlayout)
        }
        mPresenter?.setUserVisibleHint(isVisibleToUser)
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Unsubscribing stops an injection that is still running from posting initData to a view
        // that no longer exists.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        super.onDestroyView()
    }

    private fun isCircleManager(): Boolean {
        // Stays false unless the parent is a CircleKownledgeZoneFragment whose circle is present
        // and flagged isManager.
        var isMangareCircle = false
        val pFragment = parentFragment
        if (pFragment is CircleKownledgeZoneFragment) {
            val circle = pFragment.getCircle()
            isMangareCircle = circle?.isManager ?: false
        }
        return isMangareCircle
    }

    companion object {
        const val BUNDLE_CATEGORIES_ID = "bundle_categores_id"

        const val BUNDLE_CIRCLE_ID = "bundle_circle_id"

        fun openOrDownloadFile(mActivity: Activity,
            filename: ImageBean?,origin_filename:String?,isDownloaded:Boolean) {
            // A file counts as local when the item says it is downloaded or when FileDownloadUtils
            // finds it by its original name; a null name is checked as an empty string.
            if (isDownloaded || FileDownloadUtils.sIntance.checkFileIsDownloaded(mActivity.applicationContext, origin_filename?:"")) {
                FileUtils.openFile(mActivity, FileDownloadUtils.sIntance.getLocalFile(mActivity.applicationContext, origin_filename ?: ""))
            } else {
                // With no remote file reference, nothing happens; otherwise MIneAppendixActivity
                // is started with 1 before the download begins.
                filename ?: return
                MIneAppendixActivity.start(mActivity, 1)
                FileDownloadUtils.sIntance.downloadFile(mActivity.applicationContext, filename, origin_filename)
            }
        }

        /**
         * Null ids are left out of the bundle, and the getters then report them as null.
         */
        fun newInstance(categoryId:Long? = null,circleId:Long? = null): KownledgeZoneListFragment{
            return KownledgeZoneListFragment().apply {
                val bundle = Bundle()
                categoryId?.let {
                    bundle.putLong(BUNDLE_CATEGORIES_ID,it)
                }
                circleId?.let {
                    bundle.putLong(BUNDLE_CIRCLE_ID,it)
                }
                arguments = bundle
            }
        }
    }


}
