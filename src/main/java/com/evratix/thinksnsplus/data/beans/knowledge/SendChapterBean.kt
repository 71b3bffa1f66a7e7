package com.evratix.thinksnsplus.data.beans.knowledge

/**
 * The body of a new or changed chapter.
 */
data class SendChapterBean(
        var knowledge_id: Long = 0,
        var title: String? = null,
        var content: String? = null,
        var published: Int = 0
)
