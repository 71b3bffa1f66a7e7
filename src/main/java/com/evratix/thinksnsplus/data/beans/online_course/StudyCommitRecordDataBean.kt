/*
 * Pairs optional text content with an optional list of ImageBean images; @Parcelize generates the
 * Parcelable code so instances fit in Intents and Bundles.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import android.os.Parcelable
import com.evratix.baseproject.base.ImageBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StudyCommitRecordDataBean(
        val content: String?,
        val images: List<ImageBean>?
) : Parcelable
