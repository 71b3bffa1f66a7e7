/*
 * Binds one finger heart record row and shows a month header only where a new group starts. It
 * decides this by comparing the firstData container that the presenter set on each record with the
 * one on the previous record. The row shows the sender when type is 0 and the user otherwise.
 * Subclasses override onItemClick to react to a tap on the header date.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import android.view.View
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class MineFingerHeartListTitleAdapter(val type: Int) : IItemViewDelegate<FingerHeartRecordBean> {

    /**
     * Called with the row's record when the header date is tapped; it does nothing unless
     * overridden.
     */
    open fun onItemClick(t: FingerHeartRecordBean) {}

    /**
     * The payload variant binds nothing; all binding happens in the five-argument convert.
     */
    override fun convert(holder: ViewHolder?, t: FingerHeartRecordBean?, lastT: FingerHeartRecordBean?, position: Int, itemCounts: Int, payloads: List<Any>?) {
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_mine_finger_heart_title
    }

    override fun isForViewType(item: FingerHeartRecordBean?, position: Int): Boolean {
        // This is the only delegate, so it accepts every item.
        return true
    }

    override fun convert(holder: ViewHolder, t: FingerHeartRecordBean, lastT: FingerHeartRecordBean?, position: Int, itemCounts: Int) {

        // The header shows for the first row (lastT null) or when the previous record's group date
        // differs; if the previous record has no firstData, the header stays hidden.
        if (lastT == null || (lastT.firstData != null && lastT.firstData!!.date != t.firstData!!.date)) {
            holder.setVisible(R.id.ll_header, View.VISIBLE)
            t.firstData?.let {
                holder.setText(R.id.tv_item_date, formatMonth(it.date))
                // bonus and nobonus are the group's totals, shown as the paid and free counts.
                holder.setText(R.id.tv_item_count_paid, it.bonus.toString())
                holder.setText(R.id.tv_item_count_free, it.nobonus.toString())

                holder.setOnClickListener(R.id.tv_item_date) {
                    onItemClick(t)
                }
            }

        } else {
            holder.setVisible(R.id.ll_header, View.GONE)
        }
        // Both the header and the content visibility are set every time because holders are
        // reused.
        holder.setVisible(R.id.ll_content, View.VISIBLE)
        ImageUtils.loadCircleUserHeadPic(if (isSenderType()) t.sender else t.user, holder.getView(R.id.iv_item_avatar))

        val name = if (isSenderType()) t.sender?.name else t.user?.name

        holder.setText(R.id.tv_item_title, name)
        holder.setText(R.id.tv_item_time, TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(t.created_at)))

        // A record with bonus above 0 gets the paid heart icon; zero or less gets the free one.
        holder.getTextView(R.id.tv_item_count_iv).setCompoundDrawablesRelativeWithIntrinsicBounds(if (t.bonus > 0) R.mipmap.heart_paid else R.mipmap
                .heart_free, 0, 0, 0)
    }

    /**
     * The part before the first "-" is the year and the next part is the month. If the year
     * matches the current year, only the month is kept; for example a month part "05" gives "05月".
     * Otherwise the whole date string is kept, followed by 月.
     */
    private fun formatMonth(date: String?): String {
        val month = date?.split("-")?.get(1) ?: ""
        val year = date?.split("-")?.get(0) ?: ""
        // 如果是本年度
        val text = if (year == TimeUtils.getYearStr(System.currentTimeMillis())) month else date ?: ""

        return "${text}月"
    }

    private fun isSenderType() = type == 0
}
