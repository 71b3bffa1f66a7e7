package com.evratix.thinksnsplus.data.beans.shop

/**
 * A page of the shopping cart (commodities grouped by shop) and the cart's total number of rows.
 */
class ShoppingCartListBean(
        var list: MutableList<ShoppingCartOrderContainerBean>? = null,
        var total_count: Int = 0
)
