/*
 * Binds each ExamsBean to an item_choose_exam row by showing its title. It claims every item, so
 * this delegate serves as the list's only view type.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import android.widget.TextView
import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChooseExamListAdapter : IItemViewDelegate<ExamsBean> {

    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_choose_exam
    }

    override fun isForViewType(item: ExamsBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: ExamsBean?, lastT: ExamsBean?,
                         position: Int, itemCounts: Int) {
        // With a null bean the TextView is left untouched, so a recycled row keeps the title it
        // showed before.
        val infoBean = data
        val view = holder.getView<TextView>(R.id.tv_name)
        if (infoBean != null) {
            view.text = infoBean.title
        }
    }

    override fun convert(holder: ViewHolder, data: ExamsBean?, lastT: ExamsBean?, position: Int,
                         itemCounts: Int, payloads: List<Any>) {
        try {

            // Only full binds, with no payloads, do any work; a payload-carrying update leaves the
            // row as it is.
            if (payloads.isEmpty()) {
                convert(holder, data, lastT, position, itemCounts)
                return
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
