/*
 * Holds a page name, vcName, that outside code can read but never set.
 */
package com.evratix.thinksnsplus.data.beans.eidtor

class EditorJumpPageBean {

    var vcName: String? = null
        private set

    companion object {
        /**
         * 个人中心编辑页面
         */
        const val EDIT_USERINFO_VC = "editUserInfoVC"
    }
}
