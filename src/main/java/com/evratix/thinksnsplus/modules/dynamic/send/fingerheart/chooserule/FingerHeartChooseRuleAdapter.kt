/*
 * Draws every rule bean as a row showing its name, with a check icon at the end when isChoosed is
 * set. It accepts each item type, so this one delegate renders the whole list.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class FingerHeartChooseRuleAdapter : IItemViewDelegate<DynamicPrincipleBean> {

    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_select_finger_heart_rule_tag
    }

    override fun isForViewType(item: DynamicPrincipleBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: DynamicPrincipleBean?, lastT: DynamicPrincipleBean?, position: Int, itemCounts: Int) {
       if (data != null) {
           holder.setText(R.id.tv_name,data.name)
           // Passing 0 for the end drawable removes the icon, so a recycled row never keeps a
           // check mark from the bean it showed before.
           holder.getTextView(R.id.tv_name).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (data.isChoosed) com.evratix.thinksnsplus.R.mipmap.choose_label else 0, 0)
       }
    }

    /**
     * A full redraw happens only for bind calls without payloads. A payload-carrying update leaves
     * the row as it is.
     */
    override fun convert(holder: ViewHolder, data: DynamicPrincipleBean?, lastT: DynamicPrincipleBean?, position: Int, itemCounts: Int, payloads: List<Any>) {
        try {
            if (payloads.isEmpty()) convert(holder, data, lastT, position, itemCounts)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
