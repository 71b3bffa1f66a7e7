/*
 * Carries one vote option's data; every field has a default, and only checked can change after
 * construction.
 */
package com.evratix.thinksnsplus.data.beans.vote

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class VoteItemBean(
        val index: Int = 0,
        val title: String = "",
        val voted: Boolean = false,
        val vote_count: Int = 0,
        var checked: Boolean = false
) : Parcelable, Serializable
