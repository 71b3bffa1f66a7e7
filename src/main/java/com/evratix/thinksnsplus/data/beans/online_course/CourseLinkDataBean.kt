/*
 * Holds video playback positions as nullable strings; only last_play_seconds is mutable.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/** 视频信息 */
@Parcelize
data class CourseLinkDataBean(var last_play_seconds: String? = null,
                          val seconds: String? = null,
                          val total_seconds: String? = null) : Parcelable, Serializable {
    /**
     * Outside the constructor, so equals and Parcelize ignore it.
     */
    private val serialVersionUID: Long = -7644468875941867895L
}
