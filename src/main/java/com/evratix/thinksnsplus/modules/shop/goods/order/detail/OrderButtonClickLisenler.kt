/*
 * Callback for buttons on an order row. The three apply calls also carry the refund limit and the
 * chances left. The three look calls carry whether the order is a sale order. The comment and
 * handle calls get only the order and its position.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 订单行上按钮的点击：申请退款、退货、协商，评论，处理买家的退款、退货，查看各类申请
 */
interface OrderButtonClickLisenler {
    fun applyRefundClick(order: GoodsOrderBean, position: Int, refundLimit: Int, remainRefundCount: Int)

    fun applyForReturnClick(order: GoodsOrderBean, position: Int, refundLimit: Int, remainRefundCount: Int)

    fun applyNegotiateRefundClick(order: GoodsOrderBean, position: Int, refundLimit: Int, remainRefundCount: Int)

    fun commentClick(order: GoodsOrderBean, position: Int)

    fun handleReturnClick(order: GoodsOrderBean, position: Int)

    fun handleRefundClick(order: GoodsOrderBean, position: Int)

    fun lookApplyForReturnInfoClick(order: GoodsOrderBean, position: Int, isSaleOrder: Boolean)

    fun lookApplyNegotiateRefundInfoClick(order: GoodsOrderBean, position: Int, isSaleOrder: Boolean)

    fun lookApplyRefundInfoClick(order: GoodsOrderBean, position: Int, isSaleOrder: Boolean)
}
