/*
 * Binds each TrainBean to an item_train row: title, a month-day time range, and a status/action
 * area that depends on whether the current user created the training. Owner rows get a themed
 * apply button that opens the applicant list and, when check-in is enabled, a QR icon and a
 * check-in list entry. Other rows show check-in state and a non-clickable label chosen by
 * comparing the current time with start_at and end_at. The companion formatters all convert both
 * timestamps with TimeUtils, split the start date on dashes, and return an empty string if any
 * step throws.
 */
package com.evratix.thinksnsplus.modules.train.list

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.train.apply_table.ApplyTableContainerActivity
import com.evratix.thinksnsplus.modules.train.apply_table.list.user.ApplyUserListActivity
import com.evratix.thinksnsplus.modules.train.checkin_qr.TrainCheckInCodeActivity
import com.zhy.adapter.recyclerview.CommonAdapter

class TrainListAdapter(context: Context, datas: MutableList<TrainBean>) :
        CommonAdapter<TrainBean>(context, R.layout.item_train, datas) {

    /**
     * Holds tv_apply's layout colors, taken from the first row bound. Non-owner rows overwrite the
     * color, so owner rows need this value to restore a recycled view.
     */
    private var applyTextColors: ColorStateList? = null

    override fun convert(holder: com.zhy.adapter.recyclerview.base.ViewHolder, data: TrainBean, position: Int) {
        val tvApply = holder.getView<TextView>(R.id.tv_apply)
        // This is read before either branch changes the color, so the first bind captures the
        // untouched layout value.
        if (applyTextColors == null) applyTextColors = tvApply.textColors
        holder!!.setText(R.id.tv_name, data.title)
        holder.setText(R.id.tv_time, formatTrainDateChinese(data))

        if(data.user_id == AppApplication.getMyUserId()){
            holder.setVisible(R.id.tv_check_in, View.GONE)
            holder.setVisible(R.id.iv_qr, if (data.checkin == 1) View.VISIBLE else View.GONE)
            holder.setVisible(R.id.tv_check_in_list, if (data.checkin  == 1) View.VISIBLE else View.GONE)
            holder!!.setText(R.id.tv_apply, R.string.apply_table)
            // Recycled rows may still carry a status color and background from the non-owner
            // branch, so both are reset here.
            applyTextColors?.let { tvApply.setTextColor(it) }
            holder!!.setBackgroundRes(R.id.tv_apply, R.drawable.shape_bg_raduis_box_themcolor)

            holder.setOnClickListener(R.id.tv_apply) { v ->
                ApplyUserListActivity.start(mContext, data)
            }
            holder.setOnClickListener(R.id.tv_check_in_list) { v ->
                ApplyTableContainerActivity.start(mContext,data)
            }
            holder.setOnClickListener(R.id.iv_qr) { v ->
                TrainCheckInCodeActivity.start(mContext,data)
            }
        } else {
            holder.setVisible(R.id.tv_check_in, if (data.checkin == 0) View.GONE else View.VISIBLE)
            holder.setVisible(R.id.iv_qr, View.GONE)
            holder.setVisible(R.id.tv_check_in_list, View.GONE)
            holder.setText(R.id.tv_check_in, if (data.checked) R.string.checked else R.string.uncheck)
            // Clears the owner's listener that a recycled view may still hold, so the status label
            // does not open the applicant list.
            tvApply.setOnClickListener(null)
            tvApply.isClickable = false

            // The label is picked from the current time. Example: start 10:00, end 12:00. At 09:00
            // it shows "unstart", at 11:00 "in progress", and at exactly 12:00 "done", because
            // current < end is false.
            val current = System.currentTimeMillis()
            val start = TimeUtils.utc2LocalLong(data.start_at)
            val end = TimeUtils.utc2LocalLong(data.end_at)
            if (current < start) {
                holder.setText(R.id.tv_apply, R.string.course_unstart)
                holder.setTextColorRes(R.id.tv_apply, R.color.train_unstart)
                holder.setBackgroundRes(R.id.tv_apply, R.drawable.shape_bg_train_status_unstart)
            } else if (current < end) {
                holder.setText(R.id.tv_apply, R.string.course_in_progress)
                holder.setTextColorRes(R.id.tv_apply, R.color.train_in_progress)
                holder.setBackgroundRes(R.id.tv_apply, R.drawable.shape_bg_train_status_in_progress)
            } else {
                holder.setText(R.id.tv_apply, R.string.vote_is_done)
                holder.setTextColorRes(R.id.tv_apply, R.color.train_finish)
                holder.setBackgroundRes(R.id.tv_apply, R.drawable.shape_bg_train_status_finish)
            }
        }

    }

    companion object {

        /**
         * Builds "Y.M.D  HH:mm~HH:mm". Only the start date is printed, so a range that ends on a
         * later day shows just its end time.
         */
        fun formatTrainTimeRange(train: TrainBean): String {
            var hotMessage = ""
            try {
                val tStartTime = TimeUtils.utc2LocalLong(train.start_at)
                val tEndTime = TimeUtils.utc2LocalLong(train.end_at)
                val tDateStr = TimeUtils.getYeayMonthDay(tStartTime)
                val tStartTimeStr = TimeUtils.getTime(tStartTime, "HH:mm")
                val tEndTimeStr = TimeUtils.getTime(tEndTime, "HH:mm")
                // Parts are indexed 0–2. A date string with fewer than three dash-separated parts
                // throws here, is caught, and yields "".
                val days = tDateStr.split("-".toRegex()).toTypedArray()
                hotMessage =
                        days[0] + "." + days[1] + "." + days[2] + "  " + tStartTimeStr + "~" + tEndTimeStr
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return hotMessage
        }

        /**
         * Same as the full range format, but without the year: "M.D  HH:mm~HH:mm".
         */
        fun formatTrainDateShort(train: TrainBean): String {
            var hotMessage = ""
            try {
                val tStartTime = TimeUtils.utc2LocalLong(train.start_at)
                val tEndTime = TimeUtils.utc2LocalLong(train.end_at)
                val tDateStr = TimeUtils.getYeayMonthDay(tStartTime)
                val tStartTimeStr = TimeUtils.getTime(tStartTime, "HH:mm")
                val tEndTimeStr = TimeUtils.getTime(tEndTime, "HH:mm")
                val days = tDateStr.split("-".toRegex()).toTypedArray()
                hotMessage = days[1] + "." + days[2] + "  " + tStartTimeStr + "~" + tEndTimeStr
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return hotMessage
        }

        /**
         * Parts [Y, M, D] become "M月D日  HH:mm~HH:mm". The adapter uses this format for each row's
         * tv_time.
         */
        fun formatTrainDateChinese(train: TrainBean): String {
            var hotMessage = ""
            try {
                val tStartTime = TimeUtils.utc2LocalLong(train.start_at)
                val tEndTime = TimeUtils.utc2LocalLong(train.end_at)
                val tDateStr = TimeUtils.getYeayMonthDay(tStartTime)
                val tStartTimeStr = TimeUtils.getTime(tStartTime, "HH:mm")
                val tEndTimeStr = TimeUtils.getTime(tEndTime, "HH:mm")
                val days = tDateStr.split("-".toRegex()).toTypedArray()
                hotMessage =
                        days[1] + "月" + days[2] + "日  " + tStartTimeStr + "~" + tEndTimeStr
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return hotMessage
        }
    }
}
