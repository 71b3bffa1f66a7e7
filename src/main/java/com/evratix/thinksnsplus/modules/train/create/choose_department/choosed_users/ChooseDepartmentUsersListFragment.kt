/*
 * Shows the users held in ChooseDepartmentListFragment's shared selection, which the presenter
 * loads, and lets the user tick or untick each one. Tapping a row flips its isChoosed flag and
 * redraws only that row. The right button removes every unticked user from the shared selection
 * and then finishes the activity, so unticking changes the shared list only at that point.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentListAdapter
import com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentListFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

class ChooseDepartmentUsersListFragment : TSListFragment<ChooseDepartmentUsersListContract.Presenter,
        UserInfoBean>(), ChooseDepartmentUsersListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var mChooseDepartmentListPresenter: ChooseDepartmentUsersListPresenter

    /**
     * Builds the component with this fragment as the contract's View and fills the injected
     * presenter.
     */
    private fun initInjector() {
        DaggerChooseDepartmentUsersListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseDepartmentUsersPresenterModule(ChooseDepartmentUsersPresenterModule(this))
                .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after the base onCreate.
        initInjector()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.trian_join_user_hint)
    }

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    override fun getAdapter(): MultiItemTypeAdapter<UserInfoBean> {
        val adapter: MultiItemTypeAdapter<UserInfoBean> = ChooseDepartmentListAdapter(requireContext(), mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val bean = mListDatas[position]
        bean.isChoosed = !bean.isChoosed
        // Redraws only the tapped row, not the whole list.
        refreshData(position)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    /**
     * This page uses no status bar.
     */
    override fun setUseSatusbar(): Boolean {
        return false
    }

    /**
     * This page uses no status view.
     */
    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setRightClick() {
        // The base handling runs first, then the removals, then finish.
        super.setRightClick()
        // users that were unchecked leave the shared selection
        for (userInfoBean in mListDatas) {
            if (!userInfoBean.isChoosed) {
                ChooseDepartmentListFragment.getSharedChoosedUsers().remove(userInfoBean)
            }
        }
        mActivity.finish()
    }

    override fun getItemDecorationSpacing(): Float {
        // One unit of spacing between rows.
        return 1f
    }

    override fun refreshNoDataShowTip() {
        // With no data, the rows are only cleared and no tip is set here.
        mListDatas.clear()
    }

    companion object {
        fun newInstance(bundle: Bundle?): ChooseDepartmentUsersListFragment {
            val fragment = ChooseDepartmentUsersListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
