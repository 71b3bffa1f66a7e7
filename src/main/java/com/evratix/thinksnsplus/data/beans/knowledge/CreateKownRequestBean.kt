package com.evratix.thinksnsplus.data.beans.knowledge

/**
 * The body of an order for a knowledge item.
 */
data class CreateKownRequestBean(
        var knowledge_id: Long = 0,
        var user_remark: String? = null
)
