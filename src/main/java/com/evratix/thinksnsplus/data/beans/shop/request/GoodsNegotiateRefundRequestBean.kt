package com.evratix.thinksnsplus.data.beans.shop.request

/**
 * A proposal for a refund: the points and money (fen) asked back, why, and the pictures' nodes.
 */
data class GoodsNegotiateRefundRequestBean(
        val pay_score: Int,
        val pay_amount: Int,
        val reason: String,
        val images: ArrayList<String>
)
