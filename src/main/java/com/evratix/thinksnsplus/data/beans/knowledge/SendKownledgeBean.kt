package com.evratix.thinksnsplus.data.beans.knowledge

/**
 * The body of a new or changed knowledge item; cover is the uploaded picture's node.
 */
data class SendKownledgeBean(
        var title: String? = null,
        var subtitle: String? = null,
        var category_id: Long? = null,
        var cover: String? = null,
        var score: Long = 0
)
