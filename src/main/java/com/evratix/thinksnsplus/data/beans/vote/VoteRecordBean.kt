package com.evratix.thinksnsplus.data.beans.vote

import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

/**
 * @Describe 投票记录
 */
@Parcelize
data class VoteRecordBean(
        val index: Int = 0,
        val title: String? = "",
        var users: List<UserInfoBean> = ArrayList()
) : BaseListBean()
