/*
 * Contract for refusing a request: the view states which kind by its type and hears back on
 * success, and the presenter takes an id, the reason text and images.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused

import com.evratix.baseproject.base.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * 拒绝退款、退货或协商
 */
interface RefusedRefundContract {
    interface View : IBaseView<Presenter> {
        /**
         * RF_APPLY 退款、RT_APPLY 退货、TYPE_NEGO_REFUND 协商
         */
        val type: String

        fun submitSuccessed()
    }

    interface Presenter : IBasePresenter {
        /**
         * @param id 退款的 id，协商时是协商的 id
         */
        fun submit(id: Long, content: String, seletedGoodsImages: ArrayList<ImageBean>)
    }
}
