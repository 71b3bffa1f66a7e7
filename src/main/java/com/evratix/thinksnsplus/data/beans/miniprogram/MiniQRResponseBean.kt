package com.evratix.thinksnsplus.data.beans.miniprogram

/**
 * WeChat's error answer to a mini program QR request; errcode 0 means no error.
 */
data class MiniQRResponseBean(
        val errcode: Int = 0,
        val errmsg: String? = null
)
