package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A rule a finger heart can be given for; isChoosed marks the ones picked on screen.
 */
@Parcelize
data class DynamicPrincipleBean(
        val id: Long = 0,
        val name: String? = null,
        var isChoosed: Boolean = false
) : Parcelable
