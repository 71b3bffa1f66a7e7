package com.evratix.thinksnsplus.data.beans.qatopic

import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A topic of questions.
 */
@Parcelize
data class QATopicListBean(
        val id: Long = 0,
        val name: String? = null,
        val description: String? = null
) : BaseListBean(), Serializable
