/*
 * Shows the list of files waiting for review, on top of TSListFragment's refresh and load-more
 * handling. Its Dagger component is built off the main thread in initView. When that finishes,
 * initData is posted to the view, and initData does nothing while mPresenter is null. When the
 * page becomes visible with an empty list, a refresh starts. Visibility is passed to the presenter
 * from both setUserVisibleHint and onResume.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class FileReviewListFragment : TSListFragment<FileReviewListContract.Presenter, KownledgeZoneListBean>(),
        FileReviewListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var mFileReviewListPresenter: FileReviewListPresenter
    fun restoreState() {
    }

    companion object {
        const val KEY_CATEGORY_ID = "bundle_categores_id"
        const val KEY_USER_ID = "bundle_user_id"
        /**
         * userId defaults to 0. Both ids go into the arguments bundle under the keys above.
         */
        fun newInstance(categoryId: Long,userId: Long = 0): FileReviewListFragment {
            val fragment = FileReviewListFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_CATEGORY_ID, categoryId)
            bundle.putLong(KEY_USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Runs on the io scheduler. onCompleted tells the subscriber in initView that injection has
     * finished.
     */
    private fun injectPresenter(fragment: FileReviewListFragment, emitter: Emitter<Any>) {
        DaggerFileReviewListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .fileReviewPresenterModule(FileReviewPresenterModule(fragment))
                .build()
                .inject(fragment)
        emitter.onCompleted()
    }

    override fun initData() {
        mPresenter?.let {
            super.initData()
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // Injection runs on io, and the result is observed on the main thread. If injection
        // throws, onError only prints the trace and initData is never posted.
        Observable.create<Any>({ emitter -> injectPresenter(this@FileReviewListFragment, emitter) }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Subscriber<Any>() {
                    override fun onCompleted() {
                        try {
                            // view!! throws if the fragment's view is already gone when injection
                            // completes. That NullPointerException is swallowed, so no load
                            // starts.
                            view!!.post { this@FileReviewListFragment.initData() }
                        } catch (e: NullPointerException) {
                        }

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(o: Any) {

                    }
                })
    }

    override fun onBackPressed(): Boolean {
        // Finishes the hosting activity and returns true, so the back press counts as handled.
        mActivity.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.setUserVisibleHint(userVisibleHint)
    }
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setCenterTitle() = getString(R.string.wait_review_file)
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 延迟加载
        if (mPresenter != null&& mListDatas.isEmpty()) {
            // Refreshes only when the presenter exists and nothing is loaded yet, so a page that
            // already has rows does not reload.
            this.onRefresh(mRefreshlayout)
        }
        mPresenter?.setUserVisibleHint(isVisibleToUser)
    }

    override fun getAdapter(): MultiItemTypeAdapter<KownledgeZoneListBean> {
        // A single delegate whose isForViewType is always true, so every row uses the
        // item_file_review layout.
        val adapter: MultiItemTypeAdapter<KownledgeZoneListBean> = MultiItemTypeAdapter(context, mListDatas)
        adapter.addItemViewDelegate(FileReviewListAdapter())
        adapter.setOnItemClickListener(this)
        return adapter
    }
    override fun onItemClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    /**
     * Returns true, consuming long clicks without any action.
     */
    override fun onItemLongClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) = true

    override fun setUseSatusbar() = false
    override fun setUseStatusView() = false
    override fun isNeedRefreshDataWhenComeIn() = true

        /**
     * 判断游客身份是否能够操作
     */
    fun checkTouristControl() = mPresenter.handleTouristControl()
    override fun autoLoadInitData() = true

    override fun getItemDecorationSpacing() = 1f


    override fun isLayzLoad() = true

    override fun isNeedRequestNetDataWhenCacheDataNull() = true
}
