package com.evratix.thinksnsplus.data.beans.knowledge

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A paid knowledge item; score is its price in points.
 */
@Parcelize
data class KownledgeBean(
        val id: Long = 0,
        val title: String? = null,
        val subtitle: String? = null,
        val cover: ImageBean? = null,
        val score: Long = 0,
        val author_id: Long = 0,
        val author: UserInfoBean? = null,
        val category_id: Long? = null,
        val created_at: String? = null
) : BaseListBean(), Serializable
