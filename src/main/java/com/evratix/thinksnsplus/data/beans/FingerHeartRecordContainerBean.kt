/*
 * A parcelable list item grouping a nullable list of records under a date string, with bonus and
 * nobonus counts defaulting to zero.
 */
package com.evratix.thinksnsplus.data.beans

import com.evratix.baseproject.base.BaseListBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FingerHeartRecordContainerBean(
        val id: Int = 0,
        val user_id: Int = 0,
        val date: String? = null,
        val list: List<FingerHeartRecordBean>? = null,
        val bonus: Int = 0,
        val nobonus: Int = 0
) : BaseListBean()
