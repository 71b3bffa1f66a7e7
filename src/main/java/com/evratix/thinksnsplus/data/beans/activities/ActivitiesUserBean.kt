package com.evratix.thinksnsplus.data.beans.activities

import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * A user who is interested in, or wants to join, an activity.
 */
data class ActivitiesUserBean(
        val id: Long = 0,
        val user_id: Long = 0,
        val user: UserInfoBean? = null,
        val created_at: String? = null
)
