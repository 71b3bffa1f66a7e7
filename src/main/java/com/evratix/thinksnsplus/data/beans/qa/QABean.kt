/*
 * Holds one question record as a data class: its text, reward offer, author id, engagement
 * counters, timestamps and flags, plus the nested author, first answer, tags, topic and city. It
 * extends BaseListBean and is Serializable. Every constructor parameter has a default, so an empty
 * instance can be built with no arguments.
 */
package com.evratix.thinksnsplus.data.beans.qa

import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor properties only, so adding
 * or removing a field there changes what is written to and read from a Parcel, while fields
 * declared in the class body are not parceled.
 */
@Parcelize
data class QABean(
        var id: Int = 0,
        var title: String = "", // 标题
        var content: String = "", // 提问内容
        var offer: Int = 0,
        var author_id: Int = 0,

        var views_count: Int = 0,
        var likes_count: Int = 0,
        var favorites_count: Int = 0,
        var comments_count: Int = 0,
        var shares_count: Int = 0,
        var hot_index: Int = 0,
        var category_id: Int = 0,

        val updated_at: String? = "",
        var created_at: String = "",
        val deleted_at: String? = null,
        var favorited: Boolean = false,
        var adoption: Boolean = false, // 是否采纳，true为有最佳答案
        var author: UserInfoBean? = null,
        val first_answer: DynamicDetailBean? = null,
        val tags: List<UserTagBean>? = null,
        var topic: CircleListBean? = null,
        var city: String? = null
) : BaseListBean(), Serializable {
    private val serialVersionUID = -7644468871941863119L

    companion object {
        private val serialVersionUID = 5368398669127456578L
    }

}
