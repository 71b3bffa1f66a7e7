/*
 * Binds each department to an item_choose_department row, writing its name and toggling a
 * main-department tag. getMainDepartment returns null here, so no tag shows unless a subclass
 * overrides it, as the fragment does.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import android.content.Context
import android.view.View

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class ChooseDepartmentListAdapter(context: Context ,datas: List<DepartMentBean>):CommonAdapter<DepartMentBean>(context,R.layout.item_choose_department,datas) {
    open fun getMainDepartment():DepartMentBean? = null

    override fun convert(holder: ViewHolder, data: DepartMentBean, position: Int) {
        holder.setText(com.wanhua.lulu.R.id.tv_name,data.name)
        // The main tag is only shown when there is more than one department
        holder.setVisible(R.id.tv_main_tag,if (itemCount > 1 && getMainDepartment()?.id == data.id) View.VISIBLE else View.GONE)
    }
}
