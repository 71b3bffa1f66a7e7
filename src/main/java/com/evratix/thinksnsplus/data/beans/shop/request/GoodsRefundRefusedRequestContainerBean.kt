/*
 * Wraps the refusal's content and pictures in one refusal_reason field.
 */
package com.evratix.thinksnsplus.data.beans.shop.request

data class GoodsRefundRefusedRequestContainerBean(val refusal_reason: GoodsRefundRefusedRequestBean)
