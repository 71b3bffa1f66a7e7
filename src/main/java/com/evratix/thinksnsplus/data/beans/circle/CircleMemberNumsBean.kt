/*
 * Immutable holder of three required counts: admins, members and applys, with no defaults.
 */
package com.evratix.thinksnsplus.data.beans.circle

data class CircleMemberNumsBean (
    val admins_count: Int,
    val members_count: Int,
    val applys_count: Int
)
