package com.evratix.thinksnsplus.data.beans

/**
 * The result WeChat pay reports: code 0 paid, -1 failed, -2 cancelled.
 */
data class WXPayResult(val code: Int = 0, val message: String? = null)
