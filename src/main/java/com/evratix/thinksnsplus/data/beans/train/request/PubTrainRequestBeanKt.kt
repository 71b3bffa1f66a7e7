/*
 * Adds two checks on a publish request: check-in is required when checkin is 1, and joining is
 * open when type is 0.
 */
@file:JvmName("PubTrainRequestBeanKt")

package com.evratix.thinksnsplus.data.beans.train.request

fun PubTrainRequestBean.isCheckin(): Boolean {
    return this.checkin == PubTrainRequestBean.TYPE_CHECKIN
}

fun PubTrainRequestBean.isOpen(): Boolean {
    return this.type == PubTrainRequestBean.TYPE_OPEN
}
