package com.evratix.thinksnsplus.data.beans.shop

import com.evratix.baseproject.base.ImageBean

/**
 * A category of commodities.
 */
class GoodsCategoriesBean(
        var id: Long? = null,
        var name: String? = null,
        val icon: ImageBean? = null
)
