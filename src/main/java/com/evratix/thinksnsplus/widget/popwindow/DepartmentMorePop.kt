/*
 * Shows a popup listing department names with a close button. Each DepartMentBean from the given
 * list fills one row of a vertical RecyclerView, and only its name is used.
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

class DepartmentMorePop(context: Context, val departments: MutableList<DepartMentBean>) : BasePopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.pop_iv_close).setOnClickListener { dismiss() }
        // The list is passed straight to the adapter, so changes to it show up only after the
        // adapter is notified.
        val departMentAdapter =  object : CommonAdapter<DepartMentBean>(context, R.layout.item_pop_department_more, departments) {
            override fun convert(holder: ViewHolder?, t: DepartMentBean?, position: Int) {
                holder?.setText(R.id.tv_item_title, t?.name)
            }
        }
        // Without a layout manager the RecyclerView would draw no rows.
        findViewById<RecyclerView>(R.id.pop_rv_department).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.pop_rv_department).adapter = departMentAdapter
    }

    override fun getPopupLayoutId() = R.layout.pop_department_more

}
