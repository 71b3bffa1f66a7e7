package com.evratix.thinksnsplus.data.beans.knowledge

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A category of knowledge items.
 */
@Parcelize
data class KownCategorysBean(
        val id: Long? = null,
        val name: String? = null
) : Parcelable, Serializable
