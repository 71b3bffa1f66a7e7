/*
 * Shows a list of questions whose query is picked by listType, which onCreate reads from the
 * arguments. The contract getters hand that type, the keywords, the tag id and the creator id to
 * the presenter. initView injects the presenter through Dagger: on the calling thread for the hot
 * list, and otherwise on an io thread, after which initData is posted back to the view on the main
 * thread. Only the hot list reports autoLoadInitData as true. Other lists, except search, refresh
 * when their visibility changes while the list is still empty. Tapping an item opens the detail
 * screen for that question, after the header rows are subtracted from the position.
 */
package com.evratix.thinksnsplus.modules.qa.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Description:问答主页列表
 */
open class QAListFragment : TSListFragment<QAListContract.Presenter, QABean>(), QAListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Returned by getCurrenKeyWords, and the presenter sends it as the keyword for TYPE_SEARCH.
     * Nothing in this class assigns it, so it stays null unless a caller sets it.
     */
    var keyWords: String? = null
    /**
     * Holds one of the TYPE_* constants, which the presenter switches on. onCreate replaces it
     * with the KEY_LIST_TYPE argument whenever arguments exist.
     */
    var listType = TYPE_LATEST
    /**
     * Read from KEY_TAG in onCreate, and its id becomes the tag filter for TYPE_TAG. newInstance
     * never puts KEY_TAG, so fragments built there keep it null.
     */
    var userTag: UserTagBean? = null

    /**
     * lateinit and filled only by the Dagger injection in initView, so reading it before injection
     * completes throws.
     */
    @Inject
    lateinit var mQAListPresenter: QAListPresenter

    /**
     * 进出 frame 是否需要调用刷新
     *
     * @return 默认为 true
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 1F
    }

    override fun getCurrenType(): Int {
        return listType
    }

    override fun getCurrenKeyWords(): String? {
        return keyWords
    }

    override fun getCurrentTag(): Long? {
        return userTag?.id
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // The hot list injects synchronously, which fits autoLoadInitData returning true only for
        // it. Every other type injects off the main thread and starts loading itself once
        // onCompleted runs.
        if (isHotList()) {
            DaggerQAListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .qAListPresenterModule(QAListPresenterModule(this))
                    .build()
                    .inject(this)
        } else {
            // 在 io 线程完成注入后再加载数据
            val obLoadInjectData = Observable
                    .create<Any>({
                        DaggerQAListComponent
                                .builder()
                                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                                .qAListPresenterModule(QAListPresenterModule(this@QAListFragment))
                                .build()
                                .inject(this@QAListFragment)
                        it.onCompleted()
                    }, Emitter.BackpressureMode.LATEST)
            obLoadInjectData
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            try {
                                // view!! throws if the fragment's view is gone by the time
                                // injection finishes. The empty catch swallows that, so no load is
                                // posted.
                                view!!.post { initData() }
                            } catch (e: NullPointerException) {
                            }

                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(o: Any) {}
                    })
        }
    }

    /**
     * 隐藏 toolbar
     */
    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * 除 TYPE_CHECKED 外显示 statusbar
     */
    override fun setUseSatusbar(): Boolean {
        return listType != TYPE_CHECKED
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This runs for both true and false visibility. The null check skips calls that come
        // before the off-thread injection ends. The hot list is excluded because it auto-loads,
        // and the search list is excluded as well.
        if (mPresenter != null && mListDatas.isEmpty() && !isHotList() && !isSearchList()) {
            onRefresh(mRefreshlayout)
        }
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    override fun getAdapter(): MultiItemTypeAdapter<QABean> {
        val multiItemAdapter = MultiItemTypeAdapter(requireContext(), mListDatas)
        // Items are enabled or disabled through isDelegateEnabled, which subclasses can override.
        multiItemAdapter.addItemViewDelegate(object : QAListAdapter(requireContext()) {
            override fun isItemEnabled(): Boolean {
                return this@QAListFragment.isDelegateEnabled
            }
        })
        multiItemAdapter.setOnItemClickListener(this)
        return multiItemAdapter
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun reset() {

    }

    open val isDelegateEnabled: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without KEY_LIST_TYPE falls
            // back to TYPE_LATEST.
            listType = requireArguments().getInt(KEY_LIST_TYPE)
            userTag = requireArguments().getParcelable(KEY_TAG)
        }
    }

    /**
     * Returns null only when there are no arguments. Otherwise a missing key yields 0, and so does
     * newInstance's default creatorId.
     */
    override fun creatorId(): Long? {
        arguments?.apply {
            return getLong(KEY_CREATOR_ID)
        }
        return null
    }

    /**
     * The creator-latest list is the only one without pull-to-refresh, and the only one that loads
     * lazily (see isLayzLoad).
     */
    override fun isRefreshEnable(): Boolean {
        return TYPE_CREATOR_LATEST != listType
    }

    override fun isLayzLoad(): Boolean {
        return TYPE_CREATOR_LATEST == listType
    }

    fun isHotList(): Boolean {
        return listType == TYPE_HOT
    }

    fun isSearchList(): Boolean {
        return listType == TYPE_SEARCH
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The position counts the wrapper's header rows, so they are subtracted. For example, with
        // 1 header, position 3 maps to mListDatas[2].
        QADetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount].id)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }


    /**
     * Only clears the data. It shows no tip of its own.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun autoLoadInitData(): Boolean {
        return isHotList()
    }

    companion object {
        const val KEY_LIST_TYPE = "bundle_qa_list_typ"
        const val KEY_CREATOR_ID = "bundle_qa_list_careator_id"
        const val KEY_TAG = "bundle_qa_list_tag"
        /**
         * These values are matched one by one in QAListPresenter.requestNetData. Any other value
         * falls through to its unsorted default query.
         */
        const val TYPE_LATEST = 0
        const val TYPE_HOT = 1
        const val TYPE_SEARCH = 2
        const val TYPE_CHECKED = 3
        const val TYPE_CREATOR_LATEST = 4
        const val TYPE_CREATOR = 5
        const val TYPE_TAG = 6

        /**
         * Writes only the type and creator id. Keywords and tag must be set some other way.
         */
        fun newInstance(listType: Int = TYPE_LATEST, creatorId: Long = 0): QAListFragment {
            val fragment = QAListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_LIST_TYPE, listType)
            bundle.putLong(KEY_CREATOR_ID, creatorId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
