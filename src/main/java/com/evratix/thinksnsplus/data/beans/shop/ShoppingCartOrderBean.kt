package com.evratix.thinksnsplus.data.beans.shop

/**
 * A commodity in the shopping cart; choosed marks it ticked on screen.
 */
class ShoppingCartOrderBean(
        var id: Int = 0,
        var quantity: Int = 0,
        var commodity: GoodsBean? = null,
        var commodity_option: String? = null,
        var choosed: Boolean = false
)
