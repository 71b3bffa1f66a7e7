package com.evratix.thinksnsplus.data.beans

import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize

/**
 * A user's place in a ranking and the amount it is ranked by.
 */
@Parcelize
data class UserRankBean(
        val rank: String? = null,
        val amount_count: Long = 0,
        val user: UserInfoBean? = null
) : BaseListBean()
