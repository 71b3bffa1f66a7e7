package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A variant (sku) of a commodity, how many are in stock and what it costs on top of the commodity's price.
 */
@Parcelize
data class GoodsOptionBean(
        var name: String = "",
        var inventory: Int = 0,
        var price: Long = 0
) : Parcelable, Serializable
