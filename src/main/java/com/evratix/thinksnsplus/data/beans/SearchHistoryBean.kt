package com.evratix.thinksnsplus.data.beans

/**
 * A keyword searched for: type is the SearchModel value of the search, create_time when it was
 * last searched (millis).
 */
data class SearchHistoryBean(
        val content: String,
        val type: Int,
        val create_time: Long
)
