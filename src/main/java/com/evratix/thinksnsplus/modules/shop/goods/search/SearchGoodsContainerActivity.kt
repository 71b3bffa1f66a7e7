package com.evratix.thinksnsplus.modules.shop.goods.search

import androidx.appcompat.app.AppCompatActivity

/**
 * 搜索商品
 */
class SearchGoodsContainerActivity : AppCompatActivity()
