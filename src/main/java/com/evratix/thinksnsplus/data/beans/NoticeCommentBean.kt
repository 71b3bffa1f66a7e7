package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The comment a notice is about.
 */
@Parcelize
data class NoticeCommentBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val body: String? = null,
        val created_at: String? = null
) : Parcelable
