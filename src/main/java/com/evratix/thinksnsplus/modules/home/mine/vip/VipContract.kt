/*
 * Contract for the membership screen. The view receives the price config, and the presenter loads
 * it, starts Alipay or WeChat payment for a level string and a cost type, or upgrades.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

interface VipContract {

    interface View : IBaseView<Presenter> {
        fun getVipConfigSuccess(data: VipConfigBean)
    }

    interface Presenter : IBasePresenter {
        fun getVipConfig()

        fun goPayWithAlipay(mCurrentVipType: String, mCurrentCostType: Int)

        fun goPayWithWechat(mCurrentVipType: String, mCurrentCostType: Int)

        fun upgradeVip()
    }
}
