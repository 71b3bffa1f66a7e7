/*
 * Row delegate for the placeholder row where a new category name is typed. It claims rows whose id
 * is at most NEW_ITEM_ID, clears the input on each bind, and sends save clicks to the open onAdd
 * hook.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class KZCategoryManageListAddDelegate : IItemViewDelegate<UserTagBean> {

    open fun onAdd(holder: ViewHolder, position: Int) {}

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_kowledge_zone_category_manage_add
    }

    override fun isForViewType(item: UserTagBean, position: Int): Boolean {
        // The !! throws if the bean's id is null. Otherwise, 0 and negative ids land here and
        // positive ids go to the saved-row delegate.
        return item.getId()!! <= NEW_ITEM_ID
    }

    override fun convert(holder: ViewHolder, data: UserTagBean, lastT: UserTagBean?, position: Int, itemCounts: Int) {
        // Clearing the field on every bind keeps a recycled holder from showing text left over
        // from an earlier row.
        holder.setText(R.id.et_name, "")
        holder.setOnClickListener(R.id.bt_save) { onAdd(holder, position) }
    }

    override fun convert(holder: ViewHolder, data: UserTagBean, lastT: UserTagBean?, position: Int, itemCounts: Int, payloads: List<Any>) {
        try {
            if (payloads.isEmpty()) {
                convert(holder, data, lastT, position, itemCounts)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The fragment appends a bean with this id to mark a row that has not been saved yet.
         */
        const val NEW_ITEM_ID = 0L
    }
}
