/*
 * Paged list of applicants for a training, filtered by check-in state. onCreate reads the training
 * and type from the arguments, and initView then builds the Dagger component that injects the
 * presenter. The presenter reads getTrain and getType back when it loads pages. The type also
 * decides whether the toolbar and check-in label appear; both show only in the all mode, which
 * neither pager tab uses.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

open class ApplyTableListFragment : TSListFragment<ApplyTableListContract.Presenter, AppliedBean>(), ApplyTableListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    private var train: TrainBean? = null
    /**
     * Stays TYPE_ALL only when no arguments are set. Bundle.getInt returns 0 for a missing
     * BUNDLE_TYPE, and 0 means TYPE_UNCHECKED.
     */
    private var type: Int = TYPE_ALL

    @Inject
    lateinit var mTrainListPresenter: ApplyTableListPresenter

    override fun getTrain(): TrainBean? = train

    override fun getType(): Int = type

    override fun initListener() {}

    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            train = requireArguments().getParcelable(TrainBean::class.java.simpleName)
            type = requireArguments().getInt(BUNDLE_TYPE)
            println("----------- = " + requireArguments().getInt(BUNDLE_TYPE))
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The module hands this fragment to the component as the presenter's view, so the
        // presenter reads the train and type fields set in onCreate.
        DaggerApplyTablePresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .applyTablePresenterModule(ApplyTablePresenterModule(this))
                .build()
                .inject(this)
    }

    override fun getAdapter(): CommonAdapter<AppliedBean> =
            object : ApplyTableListAdapter(requireContext(), mListDatas) {
                // Shows the label only in the all mode and only when the training's checkin equals
                // 1; a null training hides it.
                override fun showCheckIn() = isAllType() && train?.checkin == 1
            }.apply { setOnItemClickListener(this@ApplyTableListFragment) }


    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Looks up the tapped applicant by position in mListDatas, the same list the adapter was
        // given.
        PersonalCenterFragment.startToPersonalCenter(mActivity, mListDatas[position].user)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

    override fun setCenterTitle(): String = getString(R.string.apply_table)

    override fun setUseStatusView() = false

    override fun showToolbar() = isAllType()

    override fun sethasFixedSize() = true

    override fun showToolBarDivider() = false

    private fun isAllType() = type == TYPE_ALL

    companion object {

        /**
         * TYPE_CHECKED and TYPE_UNCHECKED are sent as the presenter's checked filter; TYPE_ALL
         * sends null instead.
         */
        const val TYPE_CHECKED = 1
        const val TYPE_UNCHECKED = 0
        const val TYPE_ALL = -1

        const val BUNDLE_TYPE = "bundle_type"

        fun newInstance(args: Bundle, type: Int): ApplyTableListFragment {
            val applyTableListFragment = ApplyTableListFragment()
            args.putInt(BUNDLE_TYPE, type)
            applyTableListFragment.arguments = args
            return applyTableListFragment
        }
    }
}
