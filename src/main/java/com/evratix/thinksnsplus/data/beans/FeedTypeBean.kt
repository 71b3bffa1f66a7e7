package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A category a feed is filed under.
 */
@Parcelize
data class FeedTypeBean(
        val id: Long = 0,
        val name: String? = null
) : Parcelable, Serializable
