/*
 * Binds study map items in a recycler list. Each row shows the title, up to two task titles and a
 * background chosen by position. A tap opens the detail screen for the item's id.
 */
package com.evratix.thinksnsplus.modules.home.study

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.modules.home.study.detail.StudyDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class StudyMapAdapter(context: Context, datas: MutableList<StudyMapBean>) : CommonAdapter<StudyMapBean>(context,R.layout.item_study_map_list,datas){
    override fun convert(holder: ViewHolder, data: StudyMapBean, position: Int) {
        // Only position 1 uses the second background. Positions 0, 2, 3 and onward all use the
        // first.
        when(position){
            0->{
                holder.setBackgroundRes(R.id.cl_container,R.drawable.shape_bg_study_map_1)
            }
            1->{
                holder.setBackgroundRes(R.id.cl_container,R.drawable.shape_bg_study_map_2)
            }
            else->{
                holder.setBackgroundRes(R.id.cl_container,R.drawable.shape_bg_study_map_1)
            }
        }
        holder.setText(R.id.tv_title,data.title)
        // Both task lines are hidden first because a recycled holder keeps the visibility from its
        // last bind. For example, an item with one task shows only tv_task_1, and an item with
        // none shows neither.
        holder.setVisible(R.id.tv_task_1, View.INVISIBLE)
        holder.setVisible(R.id.tv_task_2, View.INVISIBLE)
        if(!data.tasks.isEmpty()) {
            holder.setText(R.id.tv_task_1, data.tasks[0].title)
            holder.setVisible(R.id.tv_task_1, View.VISIBLE)
        }
        // Any tasks after the second are not shown.
        if(data.tasks.size>1){
            holder.setText(R.id.tv_task_2, data.tasks[1].title)
            holder.setVisible(R.id.tv_task_2, View.VISIBLE)
        }

        // A new click subscription is made on each bind. throttleFirst drops taps within one
        // second of the first, so a quick double tap opens the detail screen only once.
        RxView.clicks(holder.convertView)
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe({
                openDetail(data)
            })

    }

    private fun openDetail(data: StudyMapBean){
        StudyDetailActivity.start(mContext,data.id)
    }

}
