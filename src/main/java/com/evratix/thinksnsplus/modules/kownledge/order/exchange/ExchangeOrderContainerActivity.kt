/*
 * Hosts the exchange order screen, whose only content is the pager fragment created from the
 * launching intent; injection and data setup are left empty.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter

/**
 * @Describe 统一显示物品及知识兑换订单的容器界面
 */
class ExchangeOrderContainerActivity : TSActivity<KownOrderMsgListPresenter, ExchangeOrderContainerViewPagerFragment>() {

    override fun componentInject() {
    }

    /**
     * Extras may be null and are passed through unchanged as the fragment's arguments.
     */
    override fun getFragment(): ExchangeOrderContainerViewPagerFragment = ExchangeOrderContainerViewPagerFragment.newInstance(intent.extras)

    override fun initData() {

    }
}
