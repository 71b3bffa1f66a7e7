/*
 * Request payload pairing optional text with optional image strings; images defaults to null when
 * not given.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudyCommitRecordRequestBean(
    val content: String?,
    val images: MutableList<String>? = null
) : Parcelable
