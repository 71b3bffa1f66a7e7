/*
 * Hosts AreaListFragment and passes the whole intent extras on as its arguments, so the address
 * and level keys reach it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

/**
 * 选择省市区；选中的地区以 bundle_goods_address（GoodsAddressBean）交回发起的页面
 */
class AreaListActivity : TSActivity<IBasePresenter, AreaListFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): AreaListFragment = AreaListFragment().apply { arguments = intent.extras }
}
