/*
 * Row delegate for saved categories in a MultiItemTypeAdapter. It binds the name and shows or
 * hides the name text, edit field and buttons for view or edit state, then routes button clicks to
 * three open hooks. The fragment overrides those hooks to reach the presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import android.view.View

import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class KZCategoryManageListAdapter : IItemViewDelegate<UserTagBean> {

    /**
     * The three hooks do nothing by default, so a click has no effect unless a subclass overrides
     * them.
     */
    open fun showDeleteConfirm(holder: ViewHolder, position: Int) {}

    open fun showEditMode(holder: ViewHolder, position: Int) {}

    open fun saveEdit(holder: ViewHolder, position: Int) {}

    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_kowledge_zone_category_manage
    }

    /**
     * Takes only rows with a positive id; rows with id 0 or below are left to
     * KZCategoryManageListAddDelegate.
     */
    override fun isForViewType(item: UserTagBean, position: Int): Boolean {
        return item.id > 0L
    }

    /**
     * Every bind sets all five visibilities and all three listeners, so a recycled holder does not
     * keep the edit state of the row it showed before.
     */
    override fun convert(holder: ViewHolder, data: UserTagBean, lastT: UserTagBean?, position: Int, itemCounts: Int) {
        // An id of 0 marks an item that is still being edited
        if (data.id != 0L) {
            holder.setText(R.id.tv_name, data.tagName)
            holder.setText(com.evratix.thinksnsplus.R.id.et_name, data.tagName)
            holder.setVisible(R.id.tv_name, View.VISIBLE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.et_name, View.GONE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_eidt, View.VISIBLE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_delete, View.VISIBLE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_save, View.GONE)
        } else {
            holder.setVisible(R.id.tv_name, View.GONE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.et_name, View.VISIBLE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_eidt, View.GONE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_delete, View.GONE)
            holder.setVisible(com.evratix.thinksnsplus.R.id.bt_save, View.VISIBLE)
        }
        // Each listener captures the position at bind time, and the hooks receive that value
        // rather than the holder's current position.
        holder.setOnClickListener(com.evratix.thinksnsplus.R.id.bt_eidt) { showEditMode(holder, position) }
        holder.setOnClickListener(com.evratix.thinksnsplus.R.id.bt_delete) { showDeleteConfirm(holder, position) }
        holder.setOnClickListener(com.evratix.thinksnsplus.R.id.bt_save) { saveEdit(holder, position) }

    }

    /**
     * A bind with a non-empty payload list changes nothing; only a full bind (empty payloads) runs
     * convert. A NullPointerException thrown during binding is printed and swallowed.
     */
    override fun convert(holder: ViewHolder, data: UserTagBean, lastT: UserTagBean?, position: Int, itemCounts: Int, payloads: List<Any>) {
        try {
            if (payloads.isEmpty()) {
                convert(holder, data, lastT, position, itemCounts)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
