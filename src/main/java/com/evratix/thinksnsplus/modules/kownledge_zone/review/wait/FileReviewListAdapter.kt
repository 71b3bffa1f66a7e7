/*
 * Item delegate that binds every review-list entry into the item_file_review layout. It binds only
 * on full updates.
 */
package com.evratix.thinksnsplus.modules.kownledge_zone.review.wait

import android.widget.TextView
import com.wanhua.lulu.R
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class FileReviewListAdapter : IItemViewDelegate<KownledgeZoneListBean> {
    override fun convert(holder: ViewHolder, data: KownledgeZoneListBean?, lastT: KownledgeZoneListBean?, position: Int, itemCounts: Int) {

        holder.getView<TextView>(R.id.tv_user_name).ellipsize
    }

    override fun convert(holder: ViewHolder, data: KownledgeZoneListBean?, lastT: KownledgeZoneListBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>) {
        try {
            // A non-empty payload list means a partial update, which this delegate skips; the full
            // bind runs only when payloads are empty.
            if (payloads.isEmpty()) {
                convert(holder, data, lastT, position, itemCounts)
            }
        } catch (e: NullPointerException) {
            // A NullPointerException during binding is printed, and the row stays as it was.
            e.printStackTrace()
        }

    }

    override fun getItemViewLayoutId() = com.evratix.thinksnsplus.R.layout.item_file_review

    override fun isForViewType(item: KownledgeZoneListBean?, position: Int) =  true
}
