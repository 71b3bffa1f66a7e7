package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import com.evratix.baseproject.base.ImageBean
import kotlinx.android.parcel.Parcelize

/**
 * A brand of commodities; id 0 is the "more brands" entry of the goods home.
 */
@Parcelize
data class BrandBean(
        val id: Int = 0,
        val name: String? = null,
        val avatar: ImageBean? = null
) : Parcelable
