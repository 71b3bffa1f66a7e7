/*
 * Describes one attachment, either filled by Gson from server JSON, where name and mime_type also
 * accept the keys origin_filename and mime, or built locally around a Uri. It also carries
 * client-side state: a transfer status starting at STATUS_WAITING, currentSize, a choosed flag and
 * isDownloaded. @Parcelize lets it travel in Android bundles, and Serializable allows Java
 * serialization.
 */
package com.evratix.thinksnsplus.data.beans.appendix

import android.net.Uri

import com.google.gson.annotations.SerializedName
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * @Describe 附件对象
 */
@Parcelize
data class AppendixBean(
        var id: Long? = null,
        var size: String? = null,
        @SerializedName(value = "name", alternate = ["origin_filename"])
        var name: String? = null,
        var uri: Uri? = null,
        var url: String? = null,
        @SerializedName(value = "mime_type", alternate = ["mime"])
        var mime_type: String? = null,
        var created_at: String? = null,
        var currentSize: Long = 0,
        var status: Int = STATUS_WAITING,
        var hash: String? = null,
        var user_id: Long? = null,
        var user: UserInfoBean? = null,
        var filename:ImageBean?=null,
        var choosed:Boolean=false,
        var isDownloaded:Boolean=false
) : BaseListBean(), Serializable {
    private val serialVersionUID: Long = -7_644_468_875_940_863_599L
    /**
     * Upload states take 0 to 5 and download states 6 to 10 in the same status field, so each
     * value names one phase of one transfer direction.
     */
    companion object {
        const val STATUS_WAITING: Int = 0
        const val STATUS_UPLOADING: Int = 1
        const val STATUS_UPLOAD_SUCCESS: Int = 2
        const val STATUS_UPLOAD_FAIL: Int = 3
        const val STATUS_UPLOAD_PAUSE: Int = 4
        const val STATUS_UPLOAD_CANCEL: Int = 5

        const val STATUS_DOWNLOADING: Int = 6
        const val STATUS_DOWNLOAD_SUCCESS: Int = 7
        const val STATUS_DOWNLOAD_FAIL: Int = 8
        const val STATUS_DOWNLOAD_PAUSE: Int = 9
        const val STATUS_DOWNLOAD_CANCEL: Int = 10
    }
}
