package com.evratix.thinksnsplus.data.beans.kownledge_zone

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

/**
 * 上传的文件bean
 */
@Parcelize
data class KownledgeZoneListBean(
        val id: Int,
        var category_id: Long?,
        val title: String? = "",
        val hash: String? = "",
        val topic_id: Long?,
        val user_id: Long?,
        val user: UserInfoBean? = null,
        val origin_filename: String? = null,
        val mime: String? = null,
        val size: String? = null,
        val filename: ImageBean? = null,
        val download_times: Int,
        val status: Int,
        val created_at: String? = null,
        val updated_at: String? = null,
        var isDownloaded: Boolean = false
) : BaseListBean(), Parcelable
