/*
 * Binds each DepartMentBean to one item_department_name row that shows only its name. Click
 * handling is attached by the fragment that creates this adapter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 部门列表适配器
 */
class ChooseDepartmentTypeListAdapter(
        context: Context,
        datas: MutableList<DepartMentBean>
) : CommonAdapter<DepartMentBean>(context, R.layout.item_department_name, datas) {

    override fun convert(holder: ViewHolder?, t: DepartMentBean?, position: Int) {
        // A null bean sets null text, and a null holder skips binding.
        holder?.setText(com.wanhua.lulu.R.id.tv_name, t?.name)
    }
}
