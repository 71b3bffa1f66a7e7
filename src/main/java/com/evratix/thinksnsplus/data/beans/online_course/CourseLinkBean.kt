/*
 * Holds one course video record that can be passed as a Parcelable or Serializable; only id is
 * required, other fields default to null and status defaults to 0.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/** 视频信息
 * @param status 0:无状态1完成
 * */
@Parcelize
data class CourseLinkBean(val id: Long,
                          val user_id: Long? = null,
                          val course_id: Long? = null,
                          val created_at: String? = null,
                          val updated_at: String? = null,
                          val data: CourseLinkDataBean? = null,
                          val status: Int = 0) : Parcelable, Serializable {
    /**
     * Declared in the body, so data-class equals/hashCode and Parcelize both skip it.
     */
    private val serialVersionUID: Long = -764446887594186666L
}
