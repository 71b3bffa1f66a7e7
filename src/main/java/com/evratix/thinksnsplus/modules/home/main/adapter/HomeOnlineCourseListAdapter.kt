/*
 * Binds one row of the home screen's online course list. It shows a status badge taken from the
 * course's link, a rounded cover, title and intro, and the author's avatar, name and department.
 * It also shows view and favourite counts, each shortened by ConvertUtils.numberConvert.
 */
package com.evratix.thinksnsplus.modules.home.main.adapter

import android.content.Context
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class HomeOnlineCourseListAdapter(context: Context, datas: MutableList<OnlineCourseBean>)
    : CommonAdapter<OnlineCourseBean>(context, R.layout.item_home_online_course_list, datas) {
    override fun convert(holder: ViewHolder, data: OnlineCourseBean, position: Int) {
        // No link means the course has not started. A link status of 0 means in progress and 1
        // means finished. Any other status leaves the badge text and background untouched.
        if (data.link == null) {
            holder.setText(com.wanhua.lulu.R.id.tv_status, R.string.course_unstart)
            holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, R.drawable.shape_bg_online_course_status_unstart)
        } else {
            if (data.link?.status == 0) {
                holder.setText(com.wanhua.lulu.R.id.tv_status, R.string.course_in_progress)
                holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, R.drawable.shape_bg_online_course_status_ing)
            } else if (data.link?.status == 1) {
                //结束
                holder.setText(com.wanhua.lulu.R.id.tv_status, R.string.course_finish)
                holder.setBackgroundRes(com.wanhua.lulu.R.id.tv_status, R.drawable.shape_bg_online_course_status_done)
            }
        }
        // A null avatar falls back to an empty URL. Corners are rounded by spacing_mid_small_6dp.
        ImageUtils.loadRoundImageDefault(holder.getImageViwe(com.zycx.video.R.id.iv_cover), data.avatar?.url ?: "", mContext.resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp))

        holder.setText(com.zycx.video.R.id.tv_title, data.title)
        holder.setText(com.wanhua.lulu.R.id.tv_intro, mContext.getString(R.string.course_intro_foramt, data.desc))
        ImageUtils.loadCircleUserHeadPic(data.user, holder.getView<UserAvatarView>(com.wanhua.lulu.R.id.iv_avatar))
        val departMentBean = data.user?.main_department
        val postStr = departMentBean?.name ?: ""
        val nameStr = data.user?.name ?: ""
        // With an empty department only the name shows. Otherwise a "  ·  " separator is appended
        // so the role view reads on from it. Example: name "A" and department "B" show as "A  ·  "
        // then "B".
        val nameStrTemp: String? = if (postStr.isEmpty()) nameStr else nameStr + "  ·  "

        holder.setText(com.wanhua.lulu.R.id.tv_user_name, nameStrTemp)
        holder.setText(com.wanhua.lulu.R.id.tv_user_role, postStr)

        // Views and favourites are both shortened by numberConvert before filling the two slots of
        // the format string.
        val infoText = holder.convertView.resources.getString(R.string.online_couse_view_study_count, ConvertUtils.numberConvert(data.views_count), ConvertUtils.numberConvert(data.favorites_count))
        holder.setText(com.wanhua.lulu.R.id.tv_study_count, infoText)


    }

}
