/*
 * One course, exam or event entry in a task payload, keyed by id and title, with an optional
 * OnlineCourseBean model.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudyMapTaskItemBean(
        val id: Int = 0,
        val title: String? = "",
        val model: OnlineCourseBean? = null
) :Serializable ,Parcelable
