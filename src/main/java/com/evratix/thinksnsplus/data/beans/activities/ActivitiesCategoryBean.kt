package com.evratix.thinksnsplus.data.beans.activities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A category of activities (events); isChoosed marks the one picked on screen.
 */
@Parcelize
data class ActivitiesCategoryBean(
        val id: Long = 0,
        val name: String = "",
        var isChoosed: Boolean = false
) : Parcelable, Serializable
