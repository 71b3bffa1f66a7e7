package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A user who liked a feed, as the like list shows it.
 */
@Parcelize
data class DynamicDigListBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val user: UserInfoBean? = null,
        val created_at: String? = null
) : Parcelable, Serializable
