/*
 * Checks that every character is a CJK ideograph in U+4E00–U+9FA5; an empty string returns true.
 */
package com.evratix.thinksnsplus.widget

import java.util.regex.Pattern

/**
 * @Describe 判断是否是全部是中文
 */
fun String.isAllChinese(): Boolean {
    val regex = "[\u4e00-\u9fa5]"
    var flag = false
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    var i = 0
    while (m.find()) {
        i++
    }
    if (i == length) {
        flag = true
    }
    return flag
}
