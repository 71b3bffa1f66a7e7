/*
 * Binds a task's sub-items into a single-layout RecyclerView adapter, each row showing the item's
 * title through the gray-dot format string.
 */
package com.evratix.thinksnsplus.modules.home.study.detail.adapter

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class StudyDetailTaskAdapter(context: Context, datas: MutableList<StudyMapTaskItemBean>) : CommonAdapter<StudyMapTaskItemBean>(context, R.layout.item_study_detail_task_item, datas) {

    override fun convert(holder: ViewHolder, t: StudyMapTaskItemBean?, position: Int) {
        // A null item passes a null title into the format instead of skipping the row.
        holder.setText(R.id.tv_item_content, mContext.getString(R.string.gray_dot_format, t?.title))
    }


}
