/*
 * Binds one online course bean into each row of the course list. A status badge is picked from the
 * course's link, the cover is rounded, and the intro goes through a format string. The author's
 * circular avatar, name, department and a compacted count from favorites_count are also set.
 * CommonAdapter inflates item_online_course_list and calls convert for each bound position.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import android.content.Context
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class OnlineCourseListAdapter(context: Context, datas: MutableList<OnlineCourseBean>) :
    CommonAdapter<OnlineCourseBean>(context, R.layout.item_online_course_list, datas) {
    override fun convert(
        holder: ViewHolder,
        data: OnlineCourseBean,
        position: Int
    ) {
        // No link means the course has not started. Link status 0 means in progress and 1 means
        // finished. Any other status sets neither the badge text nor its background.
        if (data.link == null) {
            holder.setText(R.id.tv_status,R.string.course_unstart)
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_online_course_status_unstart)
        } else if (data.link?.status == 0) {
            holder.setText(R.id.tv_status,R.string.course_in_progress)
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_online_course_status_ing)
        }else if(data.link?.status == 1){
            holder.setText(R.id.tv_status,R.string.course_finish)
            holder.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_online_course_status_done)
        }
        // A missing avatar or url is passed on as an empty string, and the corner radius comes
        // from a dimension resource.
        ImageUtils.loadRoundImageDefault(holder.getImageViwe(R.id.iv_cover), data.avatar?.url?:"",mContext.resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp))
        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_intro, mContext.getString(R.string.course_intro_foramt,data.desc))
        ImageUtils.loadCircleUserHeadPic(
            data.user,
            holder.getView(R.id.iv_avatar)
        )
        // The separator is appended to the name only when a department exists. For example, name
        // "A" with department "B" shows "A  ·  " beside "B". With no department the role text is
        // empty and the name stands alone.
        val department = data.user?.main_department?.name?:""
        var name:String? = data.user?.name ?: ""
        if(department.isNotEmpty()) name += "  ·  "
        holder.setText(R.id.tv_user_name,name)
        holder.setText(R.id.tv_user_role,department)
        holder.setText(R.id.tv_study_count,ConvertUtils.numberConvert(data.favorites_count))
    }

}
