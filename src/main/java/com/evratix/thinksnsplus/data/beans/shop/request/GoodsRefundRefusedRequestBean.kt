package com.evratix.thinksnsplus.data.beans.shop.request

/**
 * Why a refund is refused, with the pictures' nodes.
 */
data class GoodsRefundRefusedRequestBean(
        val content: String,
        val images: List<String>
)
