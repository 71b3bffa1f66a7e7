/*
 * Reads the checked flag as a boolean.
 */
@file:JvmName("AppliedBeanKt")

package com.evratix.thinksnsplus.data.beans.train

/**
 * Only 1 gives true; 0, 2 or -1 give false.
 */
fun AppliedBean.isChecked(): Boolean = checked == 1
