/*
 * Holds one comment and its replies; the reply list starts empty rather than null.
 */
package com.evratix.thinksnsplus.data.beans.dynamic

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean

data class DynamicCommentReplyBean(
        var comment: DynamicCommentBean? = null,
        var replys: ArrayList<DynamicCommentBean> = arrayListOf()
)
