package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * The paid part of a feed: its node id, the price and whether the user has paid for it.
 */
@Parcelize
data class PaidNote(
        var node: Long = 0,
        var amount: Long = 0,
        @SerializedName("paid")
        var isPaid: Boolean = false
) : Parcelable, Serializable
