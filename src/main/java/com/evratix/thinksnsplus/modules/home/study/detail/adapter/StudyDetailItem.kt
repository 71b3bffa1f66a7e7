/*
 * Renders one study-map task row in a multi-type RecyclerView list, choosing its texts, visibility
 * and click actions from the task's type string, its optional data and its optional link status.
 * convert first resets the shared views, because holders are recycled, and then each type branch
 * turns on only what it needs. The task's items feed a nested list built with
 * StudyDetailTaskAdapter, whose item clicks route by the same type to course, event or exam
 * screens. The content line gets a click listener only if a branch made it visible.
 * navigateToTaskTarget, submitRecord and viewCommitRecord are the click targets.
 */
package com.evratix.thinksnsplus.modules.home.study.detail.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.home.mine.exam.MineExamActivity
import com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordActivity
import com.evratix.thinksnsplus.modules.online_course.chapter.detail.OnlineCouserChapterDetailActivity
import com.evratix.thinksnsplus.modules.online_course.container.OnlineCourseContainerActivity
import com.evratix.thinksnsplus.modules.online_course.detail.OnlineCourseDetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class StudyDetailItem(val context: Context) : ItemViewDelegate<StudyMapTaskBean> {
    override fun getItemViewLayoutId() = R.layout.item_study_detail_task

    /**
     * Returning true for any item and position means this delegate takes every row, whatever the
     * bean's type.
     */
    override fun isForViewType(item: StudyMapTaskBean?, position: Int) = true

    override fun convert(holder: ViewHolder, bean: StudyMapTaskBean, lastT: StudyMapTaskBean?, position: Int, itemCounts: Int) {
        holder.setText(R.id.tv_study_item_title, bean.title)
        // Reset step: a recycled holder may still show the button, listener or text lines from
        // another task, and the branches below only switch on what they use.
        holder.setVisible(R.id.bt_handle, View.GONE)
        holder.getView<View>(R.id.bt_handle).setOnClickListener(null)
        holder.setVisible(R.id.tv_custom_item_content, View.GONE)
        holder.setVisible(R.id.tv_study_item_desc, View.GONE)
        // Completed needs a link with status 1. A missing link or any other status, such as 0,
        // gives the default background and the red dot.
        val isCompleted = bean.link != null && bean.link.status == 1
        holder.setBackgroundRes(R.id.ll_study_detail_task, if (isCompleted)
            R.drawable.shape_bg_study_item_comleted else R.drawable.shape_bg_study_item_1)
        holder.getTextView(R.id.tv_study_item_title).setCompoundDrawablesRelativeWithIntrinsicBounds(if (isCompleted)
            R.mipmap.ico_study_finish else R.drawable.shape_dot8_red, 0, 0, 0)
        // A type string that matches no branch leaves only the title, background and nested list
        // set.
        when (bean.type) {
            "courses" -> {// 课程
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_custom_item_content, View.VISIBLE)
                    holder.setText(R.id.tv_custom_item_content, context.getString(R.string.gray_dot_format, context.getString(R.string.study_direct_course_format_completed_, bean.data.count)))
                }
            }
            "direct_courses" -> { // 有限制的课程
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_study_item_desc, View.VISIBLE)
                    // Example: 5 items with count 3 gives the in-progress format with (5, 3). With
                    // count 5 or more, the completed format gets 5. Null items count as size 0, so
                    // any non-negative count picks the completed text with 0.
                    holder.setText(R.id.tv_study_item_desc,
                            if (bean.data.count < (bean.data.items?.size ?: 0))
                                context.getString(R.string.study_direct_course_format, bean.data.items?.size ?: 0, bean.data.count)
                            else
                                context.getString(R.string.study_direct_course_format_completed, bean.data.items?.size ?: 0))
                }
            }
            "exams" -> {
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_custom_item_content, View.VISIBLE)
                    holder.setText(R.id.tv_custom_item_content, context.getString(R.string.gray_dot_format, context.getString(R.string.study_direct_exams_format_completed_, bean.data.count)))
                }
            }
            "direct_exams" -> {
                // As with direct_courses, the desc line stays hidden when data is null.
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_study_item_desc, View.VISIBLE)
                    holder.setText(R.id.tv_study_item_desc,
                            if (bean.data.count < (bean.data.items?.size ?: 0))
                                context.getString(R.string.study_direct_exams_format, bean.data.items?.size ?: 0, bean.data.count)
                            else
                                context.getString(R.string.study_direct_exams_format_completed, bean.data.items?.size ?: 0))
                }
            }
            "events" -> {
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_custom_item_content, View.VISIBLE)
                    holder.setText(R.id.tv_custom_item_content, context.getString(R.string.gray_dot_format, context.getString(R.string.study_direct_events_format_completed_, bean.data.count)))
                }
            }
            "direct_events" -> {
                if (bean.data != null) {
                    holder.setVisible(R.id.tv_study_item_desc, View.VISIBLE)
                    holder.setText(R.id.tv_study_item_desc,
                            if (bean.data.count < (bean.data.items?.size ?: 0))
                                context.getString(R.string.study_direct_events_format, bean.data.items?.size ?: 0, bean.data.count)
                            else
                                context.getString(R.string.study_direct_events_format_completed, bean.data.items?.size ?: 0))
                }
            }
            "customize" -> { // 自定义
                // Content is shown even when data is null, in which case the format receives a
                // null content value.
                holder.setVisible(R.id.tv_study_item_desc, View.GONE)
                holder.setVisible(R.id.tv_custom_item_content, View.VISIBLE)
                holder.setText(R.id.tv_custom_item_content, context.getString(R.string.gray_dot_format, bean.data?.content))

                // Button states: with no link it offers submission. Status 0 shows a pending label
                // and sets no action here. Status 1 shows passed or submitted depending on
                // data.audit. Any other status hides the button.
                if (bean.link == null) {// 是否有提交记录
                    holder.setVisible(R.id.bt_handle, View.VISIBLE)
                    holder.setText(R.id.bt_handle, R.string.submit_record)
                    holder.setTextColorRes(R.id.bt_handle, R.color.themeColor)
                    holder.setBackgroundRes(R.id.bt_handle, R.drawable.shape_bg_raduis_box_themcolor)

                    holder.setOnClickListener(R.id.bt_handle) { view -> submitRecord(bean, view) }
                } else if (bean.link.status == 0) { // 审核中
                    holder.setVisible(R.id.bt_handle, View.VISIBLE)
                    holder.setText(R.id.bt_handle, R.string.certification_state_ing)
                    holder.setTextColorRes(R.id.bt_handle, R.color.colorW3)
                    holder.setBackgroundRes(R.id.bt_handle, R.drawable.shape_bg_box_radus_gray3)
                } else if (bean.link.status == 1) { // 已完成 已通过 或者 提交
                    holder.setVisible(R.id.bt_handle, View.VISIBLE)
                    holder.setText(R.id.bt_handle, if (bean.data?.audit == true) R.string.review_passed else R.string.had_submit)
                    holder.setTextColorRes(R.id.bt_handle, R.color.colorW3)
                    holder.setBackgroundRes(R.id.bt_handle, R.drawable.shape_bg_box_radus_gray3)
                } else {
                    holder.setVisible(R.id.bt_handle, View.GONE)
                }
                // Runs after the status branches. Since it needs a non-null link, it never
                // replaces the submit listener; it gives the status 0 and status 1 buttons an
                // action when the link carries data.
                if (bean.link?.data != null) {
                    holder.setOnClickListener(R.id.bt_handle) { view -> viewCommitRecord(bean, view) }
                }
            }
        }
        // A new adapter and layout manager are made on each bind. An empty but non-null items list
        // still shows the list, with no rows.
        val rvTasks = holder.getView<RecyclerView>(R.id.rv_tasks)
        if (bean.data?.items != null) {
            rvTasks.visibility = View.VISIBLE
            // The !! rests on the null check of the same property chain just above.
            val studyDetailTaskAdapter = StudyDetailTaskAdapter(context, bean.data?.items!!)
            rvTasks.layoutManager = LinearLayoutManager(context)
            rvTasks.adapter = studyDetailTaskAdapter
            studyDetailTaskAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    // Routes by the outer task's type, captured by this listener; position indexes
                    // the same items list handed to the adapter. Events build an ActivitiesBean
                    // from the item id widened to Long, while exams ignore the position and open
                    // the exam list.
                    when (bean.type) {
                        "courses",
                        "direct_courses" -> {
                            val model = bean?.data?.items!![position]?.model
                            // Model type 1 or 2 opens chapter detail and type 3 opens course
                            // detail; a null model or any other type does nothing.
                            if (model?.type == 1 || model?.type == 2) {
                                OnlineCouserChapterDetailActivity.start(context, bean?.data?.items!![position].model!!)
                            } else if (model?.type == 3) {// 查看课程
                                OnlineCourseDetailActivity.startCourseDetailWithBean(context, bean?.data?.items!![position].model!!)
                            }
                        }
                        "events",
                        "direct_events" -> // 活动跳转
                            ActivitiesDetailActivity.start(context, ActivitiesBean(bean?.data?.items!![position].id.toLong()))
                        "exams",
                        "direct_exams" ->
                            MineExamActivity.start(context)
                    }
                }

                // Returning false leaves the long click unconsumed.
                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

            })

        } else
            rvTasks.visibility = View.GONE
        // Because the reset at the top hides this line, this check reflects the current bean: only
        // courses, exams, events and customize show it. For customize, navigateToTaskTarget
        // matches no type, so a click does nothing.
        if (holder.getView<View>(R.id.tv_custom_item_content).visibility == View.VISIBLE) {
            holder.setOnClickListener(R.id.tv_custom_item_content) {
                navigateToTaskTarget(bean, it)
            }
        }
    }

    /**
     * 根据任务类型跳转到不同的页面
     * */
    private fun navigateToTaskTarget(bean: StudyMapTaskBean, view: View) {
        // Opens list screens rather than the specific item: courses open the course container,
        // exams the exam list and events the activities screen. Any other type falls through with
        // no action.
        when (bean.type) {
            "courses" -> context.startActivity(Intent(context, OnlineCourseContainerActivity::class.java))
            "exams" -> MineExamActivity.start(context) //跳到考试列表
            "events" -> context.startActivity(Intent(context, ActivitiesActivity::class.java))
        }
    }

    /**
     * Starts CommitRecordActivity with the whole task bean; the clicked view is unused.
     */
    private fun submitRecord(bean: StudyMapTaskBean, view: View) {
        CommitRecordActivity.start(context, bean)
    }

    /**
     * Same call as submitRecord; only the button label shown in convert differs between submitting
     * and viewing.
     */
    private fun viewCommitRecord(bean: StudyMapTaskBean, view: View) {
        CommitRecordActivity.start(context, bean)
    }

}
