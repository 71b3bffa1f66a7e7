package com.evratix.thinksnsplus.data.beans.vip

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * The user's membership: its level ("low" or "middle"), name and when it ends.
 */
@Parcelize
data class MineVipBean(
        var level: String? = null,
        var name: String? = null,
        var end_time: String? = null
) : Parcelable, Serializable
