package com.evratix.thinksnsplus.data.beans.miniprogram

/**
 * WeChat's access token for the mini program; errcode 0 means it is valid.
 */
data class MiniToken(
        val access_token: String? = null,
        val expires_in: Int = 0,
        val errcode: Int = 0,
        val errmsg: String? = null
)
