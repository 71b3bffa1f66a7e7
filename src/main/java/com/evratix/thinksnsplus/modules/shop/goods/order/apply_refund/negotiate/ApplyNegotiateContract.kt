/*
 * Contract for a negotiated refund screen: the presenter takes the refund id, the written reason,
 * the picked images, a money amount and a points amount, and the view hears back on success.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * 申请协商退款
 */
interface ApplyNegotiateContract {
    interface View : IBaseView<Presenter> {
        fun submitSuccessed()
    }

    interface Presenter : IBasePresenter {
        /**
         * @param id    退款的 id
         * @param price 协商的退款金额（分）
         * @param score 协商退回的积分
         */
        fun submit(id: Long, content: String, seletedGoodsImages: ArrayList<ImageBean>, price: Int, score: Int)
    }
}
