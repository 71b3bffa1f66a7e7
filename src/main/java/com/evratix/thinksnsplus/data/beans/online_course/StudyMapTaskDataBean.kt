/*
 * Holds a task's payload: a count, a list of course, exam or event items, custom text, and an
 * audit flag.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * items defaults to an empty list but is nullable, so callers must still handle null.
 */
@Parcelize
data class StudyMapTaskDataBean(
        val count: Int = 0,
        val items: MutableList<StudyMapTaskItemBean>? = ArrayList(), // 课程 考试 活动 的数组
        val content: String? = null, // 自定义文本
        val audit: kotlin.Boolean = false
) : Serializable ,Parcelable {

}
