package com.evratix.thinksnsplus.data.beans

/**
 * One wallet record. type > 0 is income, < 0 spending; state 0 in progress, 1 done, 2 frozen,
 * 3 and 4 refunded; amount in fen.
 */
data class RechargeSuccessV2Bean(
        val id: Long = 0,
        val title: String = "",
        val body: String? = null,
        val type: Int = 0,
        val target_type: String? = null,
        val amount: Long = 0,
        val state: Int = 0,
        val created_at: String? = null
)
