/*
 * Binds each TrainBean into an item_course_schedule_list row, showing the title, the time range
 * formatted by TrainListAdapter, and a description built from the author name, joined count and
 * likes count. convert compares the current time with the converted start and end times and with
 * the join limit to choose the status badge, title colour and add icon. A row tap opens
 * TrainDetailActivity. An icon tap calls onJoinClicked, which subclasses override, and only for a
 * joinable course.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.modules.train.detail.TrainDetailActivity
import com.evratix.thinksnsplus.modules.train.list.TrainListAdapter
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

open class CourseSceduleAdapter(
        context: Context,
        datas: List<TrainBean>,
        val bgRes: Int = R.drawable.bg_qa_item)
    : CommonAdapter<TrainBean>(context, R.layout.item_course_schedule_list, datas) {
    override fun convert(holder: ViewHolder, data: TrainBean, position: Int) {
        holder.setBackgroundRes(R.id.cl_container, bgRes)
        holder.setImageResource(R.id.iv_status, if (data.joined) R.mipmap.course_added else R.mipmap.course_add)
        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_time, TrainListAdapter.formatTrainTimeRange(data))
        holder.setText(R.id.tv_des, mContext.getString(R.string.couse_scedule_des_foramt, data.uname, data.joined_count, data.likes_count))
        val curTime = System.currentTimeMillis()
        val startTime = TimeUtils.utc2LocalLong(data.start_at)
        val endTime = TimeUtils.utc2LocalLong(data.end_at)
        // A join_limit of zero or less means there is no cap. With a limit of 30, a joined_count
        // of 30 makes the course full.
        val isFull = data.join_limit > 0 && data.joined_count >= data
                .join_limit
        // Reset before the branches because holders are reused, so a dimmed title from an earlier
        // row would otherwise persist.
        holder.setTextColorRes(R.id.tv_title, R.color.important_for_content)
        var showAdd = false
        // Branch order sets priority: an ended course shows done even when full, and a full course
        // shows full even before it starts. Only the not-started branch can set showAdd.
        when {
            curTime > endTime -> {
                holder.setTextColorRes(R.id.tv_title, R.color.colorW1_alpha50)
                holder.setVisible(R.id.tv_status, View.VISIBLE)
                holder.setText(R.id.tv_status, R.string.course_is_done)
                holder.setTextColorRes(R.id.tv_status, R.color.colorW2)
                holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_bg_train_list_status_done)
                holder.setImageResource(R.id.iv_status, if (data.joined) R.mipmap.course_added else R.mipmap.course_add_unable)
            }
            isFull -> {
                // 已满
                holder.setTextColorRes(R.id.tv_title, R.color.colorW1_alpha50)
                holder.setVisible(R.id.tv_status, View.VISIBLE)
                holder.setText(R.id.tv_status, R.string.train_apply_full)
                holder.setTextColorRes(R.id.tv_status, R.color.train_list_full)
                holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_bg_train_list_status_full)
                holder.setImageResource(R.id.iv_status, if (data.joined) R.mipmap.course_added else R.mipmap.course_add_unable)
            }
            curTime < startTime -> {
                // 未开始
                holder.setVisible(R.id.tv_status, View.GONE)
                // Adding is offered only for unjoined courses whose type is 0.
                showAdd = !data.joined && data.type == 0
            }
            curTime < endTime -> {
                // 进行中
                holder.setVisible(R.id.tv_status, View.GONE)
                holder.setImageResource(R.id.iv_status, if (data.joined) R.mipmap.course_added else R.mipmap.course_add)
            }
            else -> {
            }
        }
        // 点击item到详情页面
        RxView.clicks(holder.convertView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // throttleFirst drops further taps for one second, so a quick double tap opens
                    // a single detail screen.
                    TrainDetailActivity.startActivity(mContext, data)
                }
        // 图标处理
        val isOwn = data.user_id != null && data.user_id == AppApplication.getMyUserId()
        // The user's own course shows the unavailable icon instead. isOwn is false when user_id is
        // null.
        if (isOwn && holder.getView<View>(R.id.iv_status).visibility == View.VISIBLE) {
            holder.setImageResource(R.id.iv_status, R.mipmap.course_add_unable)
        }
        if (!isOwn && showAdd) {
            RxView.clicks(holder.getView(R.id.iv_status))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        onJoinClicked(data, position)
                    }
        } else {
            // Clearing the listener stops a reused view from keeping the join handler bound for an
            // earlier row.
            holder.getView<View>(R.id.iv_status).setOnClickListener(null)
        }
    }

    /**
     * Empty by default, and called only from the throttled icon tap set up in convert.
     */
    open fun onJoinClicked(data: TrainBean, position: Int) {

    }
}
