package com.evratix.thinksnsplus.modules.shop.goods.address.area

import androidx.appcompat.app.AppCompatActivity

/**
 * 选择省市区；选中的地区以 bundle_goods_address（GoodsAddressBean）交回发起的页面
 */
class AreaListActivity : AppCompatActivity()
