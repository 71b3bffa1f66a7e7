/*
 * Holds the editable state for a new vote. Its integer fields are flags whose allowed values are
 * the companion constants, and nothing here checks that they stay within those pairs.
 */
package com.evratix.thinksnsplus.data.beans.vote

/**
 * As a data class with all defaults, it can be created empty. feed_from is a val, so only the
 * constructor can change it from 4.
 */
data class CreateVoteBean(
        var title: String = "",
        // 单选、多选
        var type: Int = 0,
        // 附件id
        var file: String? = null,
        // 匿名 0否 1是
        var anonymous: Int = 0,
        // 是否公开 0否 1是
        var public: Int = 0,
        // 是否设置时间限制 0-未限制 1-限制
        var time_limit: Int = 0,
        var limit_start_at: String? = null,
        var limit_end_at: String? = null,
        var data: ArrayList<String>? = ArrayList(),
        // 话题
        var topics: Long? = null,
        // 此投票所属资讯、动态
        var feed_mark: Long? = null,
        val feed_from: Int = 4
) {
        companion object {
                /**
                 * A type of 0 is what VoteBean.isSingleType() treats as single choice.
                 */
                const val TYPE_SINGLE = 0
                const val TYPE_MULTI = 1
                // 匿名
                const val ANONYMOUS_YES = 1
                const val ANONYMOUS_NO = 0
                // 是否公开
                const val PUBLIC_YES = 1
                const val PUBLIC_NO = 0
                // 是否设置时间
                const val TIME_LIMIT_YES = 1
                /**
                 * No check here ties this flag to limit_start_at or limit_end_at, which may stay
                 * null either way.
                 */
                const val TIME_LIMIT_NO = 0
        }
}
