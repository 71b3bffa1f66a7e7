/*
 * Holds one record linking user_id to train_id, with a checked flag, optional timestamps and user,
 * as a list item.
 */
package com.evratix.thinksnsplus.data.beans.train

import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from all seven constructor properties.
 */
@Parcelize
data class AppliedBean(
        val id: Long ,
        val user_id: Long ,
        val train_id: Long ,
        val checked: Int ,
        val created_at: String? = null ,
        val updated_at: String? = null ,
        val user: UserInfoBean? = null
) : BaseListBean()
