package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A like given to a feed.
 */
@Parcelize
data class DynamicLikeBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val target_user: Long = 0,
        val created_at: String? = null
) : Parcelable, Serializable
