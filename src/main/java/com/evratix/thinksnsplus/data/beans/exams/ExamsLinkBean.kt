/*
 * Holds one exam record, parcelled through Parcelize, whose integer status field is read against
 * the companion constants below.
 */
package com.evratix.thinksnsplus.data.beans.exams

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
 data class ExamsLinkBean(
    val id: Int,
    val exam_id: Long?=null, //试卷id
    val score: Int = 0, //成绩 未评分为 0
    val status: Int = 0, //状态 0未答题  1已提交 2 已批改
    val created_at: String? = null,
    val updated_at: String? = null): Parcelable{
    /**
     * Status codes in order: 0 unanswered, 1 submitted, 2 graded.
     */
    companion object {
        const val STATUS_UNANSWERED = 0
        const val STATUS_SUBMITTED = 1
        const val STATUS_SCORED = 2
    }
}
