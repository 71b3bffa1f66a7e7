/*
 * Holds one user's link to a training, with a checked flag and that user's details, in a form that
 * can be parcelled or serialized.
 */
package com.evratix.thinksnsplus.data.beans.train

import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Generates the Parcelable writing and reading from the constructor properties.
 */
@Parcelize
data class TrainLinkBean(
    val id: Long = 0,
    val user_id: Long? = 0,
    val train_id: Long? = 0,
    val checked: Int = 0,
    val created_at: String? = null,
    val updated_at: String? = null,
    val user: UserInfoBean? = null,
) : Parcelable, Serializable
