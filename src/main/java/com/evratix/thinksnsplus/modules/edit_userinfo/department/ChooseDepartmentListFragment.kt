/*
 * Shows the signed-in user's departments as a fixed list with no refresh, paging or status view,
 * and lets a tap pick a new main department. The list is filled once in initData from the cached
 * auth user, then a footer tip is added. Taps go to the presenter, whose success callback
 * updateMainDepartment redraws the rows.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class ChooseDepartmentListFragment:TSListFragment<ChooseDepartmentListContract.Presenter,DepartMentBean>() ,
    ChooseDepartmentListContract.View,MultiItemTypeAdapter.OnItemClickListener{
    companion object {
        fun newInstance(): ChooseDepartmentListFragment {
            return ChooseDepartmentListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun setUseStatusView(): Boolean = false
    override fun isRefreshEnable(): Boolean = false
    override fun isLoadingMoreEnable(): Boolean = false
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean = false

    override fun setCenterTitle(): String = getString(R.string.department)
    override fun showToolBarDivider(): Boolean = false
    override fun showToolbar(): Boolean = true
    override fun setListBackColor(): Int = R.color.white

    override fun getAdapter(): CommonAdapter<DepartMentBean> {
        // The main department is read from the auth user at bind time, so a rebind after the
        // presenter updates that user moves the tag.
        return object :ChooseDepartmentListAdapter(requireContext(),mListDatas){
            override fun getMainDepartment(): DepartMentBean? {
                return AppApplication.getAuthBean()?.user?.main_department
            }
        }.apply { setOnItemClickListener(this@ChooseDepartmentListFragment) }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val b = mListDatas[position]
        // A tap on the row that is already the main department sends no request.
        if (b.id != AppApplication.getAuthBean()?.user?.main_department?.id){
            mPresenter.changeMainDepartment(b)
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
    override fun initData() {
        super.initData()
        // A missing auth user or department list leaves the list empty. This must run before
        // createBottomTipView, which reads the list size.
        mListDatas.addAll(AppApplication.getAuthBean()?.user?.departments ?: arrayListOf())
        mHeaderAndFooterWrapper.addFootView(createBottomTipView())
        refreshData()
    }

    override fun initView(rootView: android.view.View) {
        super.initView(rootView)
    }

    private fun createBottomTipView(): android.view.View {
        // Both tip lines need two or more departments, which is the adapter's rule for the tag.
        // The size is read once.
        val hasStarTip = mListDatas.size > 1
        return android.view.View.inflate(context, R.layout.item_department_bottom_tip,null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<android.view.View>(R.id.tv_bottom_tip_star).visibility = if (hasStarTip) android.view.View.VISIBLE else android.view.View.GONE
            findViewById<android.view.View>(R.id.tv_bottom_tip).visibility = if (hasStarTip) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    override fun updateMainDepartment(b: DepartMentBean?) {
        // b is unused: notifying the wrapper rebinds every row, and each row rereads the main
        // department from the auth user.
        mHeaderAndFooterWrapper.notifyDataSetChanged()
    }
}
