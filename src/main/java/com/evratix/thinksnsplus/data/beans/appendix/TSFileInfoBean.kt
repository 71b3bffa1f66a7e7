/*
 * Holds a file's Uri, name, size, MIME type and hash, passed between Android components as a
 * Parcelable.
 */
package com.evratix.thinksnsplus.data.beans.appendix

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TSFileInfoBean(
        var uri: Uri? = null,
        var name: String? = null,
        var size: Long? = null,
        var mimeType: String? = null,
        var hash: String? = null
):Parcelable{
}
