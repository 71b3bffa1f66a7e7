package com.evratix.thinksnsplus.data.beans.knowledge

import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * An order of a knowledge item; last_read_cid is the chapter last read, user the buyer.
 */
data class KownledgeOrderBean(
        val id: Long = 0,
        val knowledge_id: Long = 0,
        val user_id: Long = 0,
        val pay_status: String? = null,
        val last_read_cid: Int? = null,
        val user_remark: String? = null,
        val author_remark: String? = null,
        val knowledge: KownledgeBean? = null,
        val user: UserInfoBean? = null,
        val created_at: String? = null
)
