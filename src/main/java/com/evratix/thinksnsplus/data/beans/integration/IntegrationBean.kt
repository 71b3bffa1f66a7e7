package com.evratix.thinksnsplus.data.beans.integration

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A user's points (the app's currency).
 */
@Parcelize
data class IntegrationBean(var sum: Long = 0) : Parcelable, Serializable
