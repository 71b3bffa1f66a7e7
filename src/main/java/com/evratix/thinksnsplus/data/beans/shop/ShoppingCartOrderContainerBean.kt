package com.evratix.thinksnsplus.data.beans.shop

import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * The shopping cart's commodities of one seller.
 */
class ShoppingCartOrderContainerBean(
        var user: UserInfoBean? = null,
        var commodities: MutableList<ShoppingCartOrderBean>? = null
)
