/*
 * Describes one knowledge zone category with its focus tags, extending BaseListBean and parcelled
 * through Parcelize.
 */
package com.evratix.thinksnsplus.data.beans.kownledge_zone

import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserTagBean

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so no arguments are needed; only name is mutable.
 */
@Parcelize
 data class KownledgeZoneClassifyBean(
        val id: Int = 0,
        var name: String = "",
        val weight: Int = 0,
        val description: String = "",
        val type: String? = "",
        val tags: ArrayList<UserTagBean> = ArrayList() //专注标签
 )  : BaseListBean()
