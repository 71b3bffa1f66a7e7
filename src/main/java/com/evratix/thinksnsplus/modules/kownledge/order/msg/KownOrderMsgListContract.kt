package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean

/**
 * 知识订单列表: role "user" lists the knowledge I bought, "author" the orders of my knowledge.
 */
interface KownOrderMsgListContract {
    interface View : ITSListView<KownledgeOrderBean, Presenter> {
        val role: String
    }

    interface Presenter : ITSListPresenter<KownledgeOrderBean>
}
