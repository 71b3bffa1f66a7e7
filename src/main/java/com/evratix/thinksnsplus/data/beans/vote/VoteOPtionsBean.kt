/*
 * Holds a mutable id and name, both nullable though given non-null defaults.
 */
package com.evratix.thinksnsplus.data.beans.vote

data class VoteOPtionsBean(
        var id: Long? = 0,
        var name: String? = ""
) {
}
