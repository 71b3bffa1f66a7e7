/*
 * Hosts a pager fragment on the base activity screen and passes this activity's intent extras
 * through to it as the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class MineCircleContainerActivity : TSActivity<GoodsListPresenter, MineCircleContainerViewPagerFragment>() {

    override fun getFragment(): MineCircleContainerViewPagerFragment = MineCircleContainerViewPagerFragment.newInstance(intent.extras)

    override fun componentInject() {

    }

}
