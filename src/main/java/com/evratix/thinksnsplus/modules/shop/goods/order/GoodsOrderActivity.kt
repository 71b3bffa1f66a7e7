package com.evratix.thinksnsplus.modules.shop.goods.order

import androidx.appcompat.app.AppCompatActivity

/**
 * 确认订单：购买 goods_data 里的商品，is_origin 为按原价购买
 */
class GoodsOrderActivity : AppCompatActivity()
