/*
 * Shows a paged list of trainings on top of TSListFragment. In initView, Dagger first injects the
 * presenter through TrainPresenterComponent with this fragment as the view. The fragment then
 * reads the list type and user id from its arguments. The presenter calls getType and getKeyWords
 * to choose the repository query and to decide whether to save search history. Rows are drawn by
 * TrainListAdapter, and tapping one opens the training detail screen.
 */
package com.evratix.thinksnsplus.modules.train.list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

open class TrainListFragment : TSListFragment<TrainListContract.Presenter, TrainBean>(), TrainListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    companion object {

        const val BUNDLE_TYPE_KEY = "bundle_type"
        const val USER_ID_KEY = "user_id"


        const val TYPE_CREATED = 1
        const val TYPE_PARTICIPATED = 2
        const val TYPE_APPLY = 3
        const val TYPE_COLLECTED = 4


        /**
         * The user id is written to the bundle only when non-null. Otherwise getLong later returns
         * 0, so mUserId stays 0.
         */
        fun newInstance(type: Int = TYPE_CREATED, userId: Long? = null): TrainListFragment {
            val fragment = TrainListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TYPE_KEY, type)
            if (null != userId){
                bundle.putLong(USER_ID_KEY, userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mUserId: Long = 0
    private var mType: Int = TYPE_CREATED
    /**
     * Public and mutable. After a successful load, the presenter saves a non-empty value as search
     * history.
     */
    var mKeyWords: String? = null

    @Inject
    lateinit var mTrainListPresenter: TrainListPresenter

    override fun getKeyWords(): String? {
        return mKeyWords
    }

    override fun getType(): Int {
        return mType
    }

    override fun getUserId(): Long {
        return mUserId
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Builds the generated component with the app-wide component and this fragment as the
        // view, which fills mTrainListPresenter.
        DaggerTrainPresenterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .trainPresenterModule(TrainPresenterModule(this))
                .build()
                .inject(this)
        if (arguments != null) {
            this.mType = requireArguments().getInt(BUNDLE_TYPE_KEY)
            // A missing USER_ID_KEY reads as 0.
            this.mUserId = requireArguments().getLong(USER_ID_KEY)
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The adapter position is used directly as an index into mListDatas.
        val train = mListDatas[position]
        TrainDetailActivity.startActivity(mActivity, train)
    }

    override fun getAdapter(): CommonAdapter<TrainBean> {
        return TrainListAdapter(requireContext(), mListDatas).apply {
            setOnItemClickListener(this@TrainListFragment)
        }
    }

    /**
     * Empty results only clear the list here, with no tip shown.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    fun hookCallbacks() {
    }
}
