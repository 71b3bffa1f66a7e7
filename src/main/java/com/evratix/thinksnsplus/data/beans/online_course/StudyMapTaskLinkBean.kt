/*
 * Carries one user's study-map task status and optional review data, parcelable between Android
 * components and serializable.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudyMapTaskLinkBean(
    val status : Int = 0,
    val task_id : Int = 0,
    val user_id : Long = 0,
    val data : StudyCommitRecordDataBean? = null,// 审核内容
) : Parcelable, Serializable {

    private val serialVersionUID: Long = -7644468875941861099L


    companion object {
        /**
         * Values for status, which defaults to 0, so a new bean reads as STATUS_AUDIT.
         */
        const val STATUS_AUDIT = 0
        const val STATUS_FINISH = 1
    }

}
