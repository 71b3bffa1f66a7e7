package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A reward (tip) record: who gave how much.
 */
@Parcelize
data class GiftBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val amount: Long = 0,
        val created_at: String? = null
) : Parcelable
