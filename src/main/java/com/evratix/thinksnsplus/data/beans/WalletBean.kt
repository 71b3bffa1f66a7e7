package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A user's wallet; balance in fen.
 */
@Parcelize
data class WalletBean(var balance: Long = 0) : Parcelable, Serializable
