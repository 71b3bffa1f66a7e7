package com.evratix.thinksnsplus.data.beans.shop

/**
 * The body of a new or changed commodity; deleted asks to take it down.
 */
class SendGoodsDataBean(
        var goodsId: Long? = null,
        var deleted: Boolean = false
)
