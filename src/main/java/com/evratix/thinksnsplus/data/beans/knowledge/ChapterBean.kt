package com.evratix.thinksnsplus.data.beans.knowledge

import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A chapter of a knowledge item.
 */
@Parcelize
data class ChapterBean(
        val id: Long = 0,
        val knowledge_id: Long = 0,
        val title: String? = null,
        val content: String? = null,
        val published: Int = 0,
        val created_at: String? = null
) : BaseListBean(), Serializable
