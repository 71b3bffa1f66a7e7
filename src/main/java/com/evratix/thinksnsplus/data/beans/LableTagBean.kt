package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A label a user can show on the profile.
 */
@Parcelize
data class LableTagBean(
        val id: Int = 0,
        val name: String? = null
) : Parcelable, Serializable
