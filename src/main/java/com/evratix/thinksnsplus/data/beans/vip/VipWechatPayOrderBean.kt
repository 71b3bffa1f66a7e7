package com.evratix.thinksnsplus.data.beans.vip

/**
 * A membership order to pay with WeChat; pay_data is the signed request WeChat takes.
 */
data class VipWechatPayOrderBean(
        val id: Long = 0,
        val pay_data: PayData? = null
) {
    data class PayData(
            val partnerid: String? = null,
            val prepayid: String? = null,
            val packagestr: String? = null,
            val noncestr: String? = null,
            val timestamp: String? = null,
            val sign: String? = null
    )
}
