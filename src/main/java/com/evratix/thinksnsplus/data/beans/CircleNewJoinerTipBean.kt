package com.evratix.thinksnsplus.data.beans

/**
 * New requests to join the user's circles: how many, and from whom.
 */
data class CircleNewJoinerTipBean(
        val count: Int = 0,
        val users: List<UserInfoBean>? = null
)
