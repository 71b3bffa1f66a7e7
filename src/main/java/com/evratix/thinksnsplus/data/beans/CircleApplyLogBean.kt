package com.evratix.thinksnsplus.data.beans

/**
 * A request to join a circle, waiting for review.
 */
data class CircleApplyLogBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val user: UserInfoBean? = null,
        val status: String? = null,
        val created_at: String? = null
)
