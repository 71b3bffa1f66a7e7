/*
 * Item delegate that draws each tag row by writing the tag's name into the row's text view. It
 * claims every item, so it is the list's only row type.
 */
package com.evratix.thinksnsplus.modules.qa.create.selecttag

import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class QASelectTagListAdapter : IItemViewDelegate<UserTagBean> {

    override fun convert(holder: ViewHolder, data: UserTagBean?, lastT: UserTagBean?, position: Int, itemCounts: Int) {
        data?.let {
            holder.setText(R.id.tv_name, it.tagName)
        }
    }

    /**
     * A rebind that carries payloads leaves the row as it is; only a full rebind, with an empty
     * payload list, fills in the name.
     */
    override fun convert(holder: ViewHolder, data: UserTagBean?, lastT: UserTagBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>) {
        try {
            if (payloads.isEmpty()) {
                convert(holder, data,lastT,position,itemCounts)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun isForViewType(item: UserTagBean?, position: Int): Boolean {
        // Returning true for every item makes this delegate handle all rows, whatever the
        // position.
        return true
    }

    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_select_circle_tag
    }
}
