package com.evratix.thinksnsplus.data.beans.vip

/**
 * A membership order to pay with Alipay; pay_data is the signed order string Alipay takes.
 */
data class VipAlipayPayOrderBean(
        val id: Long = 0,
        val pay_data: String? = null
)
