/*
 * Holds a nickname, avatar and bio that cannot change once set, each of which may be null.
 */
package com.evratix.thinksnsplus.data.beans.eidtor

data class EditorUserinfoBean(
        val nikeName: String?,
        val avatar: String?,
        val bio: String?
)
