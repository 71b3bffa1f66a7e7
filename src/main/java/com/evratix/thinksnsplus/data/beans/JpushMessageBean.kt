package com.evratix.thinksnsplus.data.beans

/**
 * A push message; an empty one asks the message lists to refresh.
 */
class JpushMessageBean(
        var type: String? = null,
        var message: String? = null
)
