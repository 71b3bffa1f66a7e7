/*
 * Describes one task under a node of a study map, holding its sort order, title, optional preview
 * link, owning study id, type string, timestamps and a StudyMapTaskDataBean payload. It is both
 * Serializable and Parcelize-annotated, so an instance can be carried through either mechanism.
 * The type field takes one of the string values named in the companion object.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import com.evratix.baseproject.base.BaseListBean

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * 学习地图里节点下面的任务
 */
@Parcelize
data class StudyMapTaskBean(
        val id: Long,
        val sort: Int = 0,
        val title: String = "",
        val link: StudyMapTaskLinkBean? = null,//课程预览地址
        val study_id: Long? = null,
        val type: String? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val data: StudyMapTaskDataBean? = null
) : BaseListBean(), Serializable {
    /**
     * The type values are selected courses, exams and events, their direct counterparts, and
     * customize, whose payload carries custom text in data.content.
     */
    companion object {
        /**
         * 课程选择
         */
        const val TYPE_COURSES = "courses"

        /**
         * 考试选择
         */
        const val TYPE_EXAMS = "exams"

        /**
         * 活动选择
         */
        const val TYPE_EVENTS = "events"

        /**
         * 直达课程，导流
         */
        const val TYPE_DIRECT_COURSES = "direct_courses"

        /**
         * 直达考试，导流
         */
        const val TYPE_DIRECT_EXAMS = "direct_exams"

        /**
         * 直达活动，导流
         */
        const val TYPE_DIRECT_EVENTS = "direct_events"

        /**
         * 自定义内容
         */
        const val TYPE_CUSTOMIZE = "customize"
    }
    private val serialVersionUID = -7644468875941863099L
}
