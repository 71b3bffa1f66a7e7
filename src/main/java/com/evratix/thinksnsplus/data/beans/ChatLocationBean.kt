package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A place picked on the map: its region, address (adress), the point's name (title) and its
 * description (snippet).
 */
@Parcelize
data class ChatLocationBean(
        var province: String? = null,
        var city: String? = null,
        var adress: String? = null,
        var title: String? = null,
        var snippet: String? = null,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
) : Parcelable
