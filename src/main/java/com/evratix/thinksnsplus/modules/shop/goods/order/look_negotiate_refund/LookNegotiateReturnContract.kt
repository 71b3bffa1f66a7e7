/*
 * Pairs the screen's view and presenter. The presenter loads an order by id or agrees to a refund
 * for a given order. The view receives the loaded order through updateOrderInfo.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 查看协商退款：订单（含退款和协商记录），商家同意协商
 */
interface LookNegotiateReturnContract {
    interface View : IBaseView<Presenter> {
        fun updateOrderInfo(goodsOrderBean: GoodsOrderBean)
    }

    interface Presenter : IBasePresenter {
        fun getOrderInfo(id: Long)

        fun agreeRefund(mGoodsOrderBean: GoodsOrderBean)
    }
}
