/*
 * Carries an id, which defaults to 0, with an optional title and type.
 */
package com.evratix.thinksnsplus.data.beans.train.checkin

data class QRCodeDataBean(
    val id: Long = 0,
    val title: String?,
    val type: String?
)
