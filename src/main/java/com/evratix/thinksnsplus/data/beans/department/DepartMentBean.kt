/*
 * Department record, annotated with @Parcelize and extending BaseListBean; every property has a
 * default, and parent_department_id defaults to the string "0" rather than null.
 */
package com.evratix.thinksnsplus.data.beans.department

import com.evratix.baseproject.base.BaseListBean

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * 部门
 */
@Parcelize
data class DepartMentBean(
        val id: Int = 0,
        val name: String? = null,
        val department_id: String? = null,
        val parent_department_id: String? = "0"
) : BaseListBean(), Serializable {
    private val serialVersionUID = -7644468875940863519L
}
