package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * How often and how much a feed was rewarded.
 */
@Parcelize
data class RewardsCountBean(
        val count: Int = 0,
        val amount: String? = null
) : Parcelable, Serializable
