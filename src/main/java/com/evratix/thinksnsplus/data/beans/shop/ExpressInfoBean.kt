package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A parcel sent for an order: the carrier and its tracking number.
 */
@Parcelize
data class ExpressInfoBean(
        val id: Long = 0,
        val company: Company = Company(),
        val number: String? = null
) : Parcelable, Serializable {
    @Parcelize
    data class Company(val id: Long = 0, val name: String? = null) : Parcelable, Serializable
}
