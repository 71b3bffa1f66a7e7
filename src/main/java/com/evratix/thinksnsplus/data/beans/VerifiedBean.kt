package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A user's certification: type ("user" or "org"), status (0 waiting, 1 passed, 2 refused) and the
 * text shown with it.
 */
@Parcelize
data class VerifiedBean(
        var type: String? = null,
        var status: Int = 0,
        var slogan: String? = null
) : Parcelable, Serializable
