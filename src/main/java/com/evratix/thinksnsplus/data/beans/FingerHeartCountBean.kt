/*
 * Holds six integer counters; each defaults to zero, so fields left unset read as 0 instead of
 * null.
 */
package com.evratix.thinksnsplus.data.beans

data class FingerHeartCountBean(
        val total: Int = 0,
        val bonus: Int = 0,
        val nobonus: Int = 0,
        val send_total: Int = 0,
        val send_bonus: Int = 0,
        val send_nobonus: Int = 0
)
