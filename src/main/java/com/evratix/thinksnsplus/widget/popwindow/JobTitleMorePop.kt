/*
 * Shows a popup listing the names of the given DepartMentBean items in a vertical list with a
 * close button. It uses the same row layout and binding as DepartmentMorePop, and only its popup
 * layout is different.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BasePopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class JobTitleMorePop(context: Context, val departments: MutableList<DepartMentBean>) : BasePopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.pop_iv_close).setOnClickListener { dismiss() }
        // Only each item's name is bound. A null item or name gives a blank row.
        val departMentAdapter =  object : CommonAdapter<DepartMentBean>(context, R.layout.item_pop_department_more, departments) {
            override fun convert(holder: ViewHolder?, t: DepartMentBean?, position: Int) {
                holder?.setText(R.id.tv_item_title, t?.name)
            }
        }
        // The layout manager and adapter are both set on the same RecyclerView, one after the
        // other.
        findViewById<RecyclerView>(R.id.pop_rv_department).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.pop_rv_department).adapter = departMentAdapter
    }

    override fun getPopupLayoutId() = R.layout.pop_job_title_more

}
