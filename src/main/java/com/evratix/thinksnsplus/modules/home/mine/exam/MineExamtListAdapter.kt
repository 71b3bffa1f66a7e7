/*
 * Binds each exam record to a row. Rows whose status is passed or not passed show the score and
 * follow-up buttons. An exam still in progress shows its end time and can be opened. Under-rating
 * and done rows show only a status text. The exam, analysis and retake screens all open
 * ExamWebActivity with one of two URLs built in the companion object.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.evratix.baseproject.config.ApiConfig
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.evratix.thinksnsplus.modules.home.mine.exam.rank.MineExamRankActivity
import com.evratix.thinksnsplus.modules.home.mine.exam.web.ExamWebActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 我的考试列表适配器
 */
class MineExamtListAdapter(context: Context, datas: List<ExamsBean>) : CommonAdapter<ExamsBean>(context, R.layout.item_test, datas) {
    /**
     * The status checks run in order, and only the first one that matches sets the row's layout.
     */
    override fun convert(holder: ViewHolder, data: ExamsBean, position: Int) {
        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_content, data.desc)
        // When there is no user, the avatar and name are not set.
        data.user?.run {
            ImageUtils.loadCircleUserHeadPic(this, holder.getView<UserAvatarView>(R.id.iv_user_headpic))
            holder.setText(R.id.tv_user_name, this.name)
        }
        // Views are recycled, so every bind resets the row to disabled. Only the in-progress
        // branch enables it again.
        holder.convertView.isEnabled=false
        if (data.isPass()) {
            holder.setVisible(R.id.ll_bootom_menu, View.VISIBLE)
            holder.setVisible(R.id.tv_end_time, View.GONE)
            holder.setVisible(R.id.tv_progress, View.GONE)
            holder.setVisible(R.id.ll_progress, View.VISIBLE)
            holder.setText(R.id.tv_status,R.string.exam_pass)
            holder.setBackgroundRes(R.id.ll_progress,R.drawable.shape_bg_train_status_container_passed)
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_button_corner_press_solid_small2)
            holder.setTextColor(R.id.tv_status_progress,ContextCompat.getColor(mContext,R.color.bt_pressed))
            // Shows the score over the total score, for example 80 and 100 give "80/100".
            holder.setText(R.id.tv_status_progress,"${data.link?.score}/${data.total_score}")
            // The analysis button appears only when analyses are open, and the retake button only
            // when the exam can be repeated.
            holder.setVisible(R.id.tv_anser_prase,if (data.openedAnalyzes()) View.VISIBLE else View.GONE)
            holder.setVisible(R.id.tv_recompleted,if (!data.canRepeat()) View.GONE else View.VISIBLE)
        } else if (data.underRating()) {
            holder.setVisible(R.id.ll_bootom_menu, View.GONE)
            holder.setVisible(R.id.tv_end_time, View.GONE)
            holder.setVisible(R.id.ll_progress, View.GONE)
            holder.setVisible(R.id.tv_progress, View.VISIBLE)
            // A row under rating shows only a status line, with no score or buttons.
            holder.setText(R.id.tv_progress,R.string.exam_under_rating)
        } else if (data.isNotPass()) {
            holder.setVisible(R.id.ll_bootom_menu, View.VISIBLE)
            holder.setVisible(R.id.tv_end_time, View.GONE)
            holder.setVisible(R.id.tv_progress, View.GONE)
            holder.setVisible(R.id.ll_progress, View.VISIBLE)
            holder.setText(R.id.tv_status,R.string.exam_not_pass)
            holder.setBackgroundRes(R.id.ll_progress,R.drawable.shape_bg_train_status_container_unpassed)
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_train_status_unpassed)
            holder.setTextColor(R.id.tv_status_progress,ContextCompat.getColor(mContext,R.color.train_status_progress_color_unpassed))
            holder.setText(R.id.tv_status_progress,"${data.link?.score}/${data.total_score}")
            holder.setVisible(R.id.tv_anser_prase,if (data.openedAnalyzes()) View.VISIBLE else View.GONE)
            holder.setVisible(R.id.tv_recompleted,if (!data.canRepeat()) View.GONE else View.VISIBLE)
        } else if (data.isDoing()) {
            holder.setVisible(R.id.ll_bootom_menu, View.GONE)
            holder.setVisible(R.id.tv_progress, View.GONE)
            holder.setVisible(R.id.ll_progress, View.GONE)
            holder.setVisible(R.id.tv_end_time, View.VISIBLE)
            // end_at is converted from UTC to local time before it is formatted into the end-time
            // text.
            holder.setText(R.id.tv_end_time,mContext.getString(R.string.exam_time_format, TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(data.end_at))))
            holder.convertView.isEnabled=true
            holder.convertView.setOnClickListener{
                // Checks the status again when the row is clicked, not only when it was bound.
                if (data.isDoing()) {
                    ExamWebActivity.start(mContext, data.id!!, buildExamUrl(data))
                }
            }

        } else if (data.isDone()) {
            holder.setVisible(R.id.ll_bootom_menu, View.GONE)
            holder.setVisible(R.id.tv_end_time, View.GONE)
            holder.setVisible(R.id.ll_progress, View.GONE)
            holder.setVisible(R.id.tv_progress, View.VISIBLE)
            holder.setText(R.id.tv_progress,R.string.exam_done)
        }
        // These listeners are set on every bind. The buttons can only be reached in the passed and
        // not-passed branches, because only those show the bottom menu.
        holder.setOnClickListener(R.id.tv_anser_prase){
            ExamWebActivity.start(mContext, data.id!!, buildAnalysisUrl(data))
        }
        holder.setOnClickListener(R.id.tv_recompleted){
            ExamWebActivity.start(mContext, data.id!!, buildExamUrl(data))
        }
        holder.setOnClickListener(R.id.tv_look_rank){
            MineExamRankActivity.start(mContext,data.id)
        }
    }

    companion object {
        /**
         * For id 42 this returns APP_EXAM_H5 + "exam?id=42&answer=0". The analysis URL differs
         * only in answer=1.
         */
        fun buildExamUrl(data: ExamsBean) =
                ApiConfig.APP_EXAM_H5+"exam?id=${data.id}&answer=0"
        fun buildAnalysisUrl(data: ExamsBean) =
                ApiConfig.APP_EXAM_H5 + "exam?id=${data.id}&answer=1"
    }

    /**
     * Opens the personal center page of the given user.
     */
    private fun showUserInfo(user: UserInfoBean){
        PersonalCenterFragment.startToPersonalCenter(this.mContext,user)
    }
}
