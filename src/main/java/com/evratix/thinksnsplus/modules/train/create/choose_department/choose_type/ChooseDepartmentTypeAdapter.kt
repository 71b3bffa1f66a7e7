/*
 * Shows each department with a level title chosen by row position and the department's name.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChooseDepartmentTypeAdapter(context: Context, dataList: List<DepartMentBean>) : CommonAdapter<DepartMentBean>(context, R.layout.item_department_type, dataList) {
    override fun convert(holder: ViewHolder?, t: DepartMentBean?, position: Int) {
        // Rows 0 to 4 get the first- to fifth-level titles. Row 5 and beyond get an empty title,
        // so only five levels are labelled.
        when (position) {
            0 -> holder?.setText(R.id.tv_title, R.string.one_department)
            1 -> holder?.setText(R.id.tv_title, R.string.two_department)
            2 -> holder?.setText(R.id.tv_title, R.string.three_department)
            3 -> holder?.setText(R.id.tv_title, R.string.four_department)
            4 -> holder?.setText(R.id.tv_title, R.string.five_department)
            else -> holder?.setText(R.id.tv_title, "")
        }
        // A null department sets a null name.
        holder?.setText(R.id.tv_name, t?.name)
    }
}
