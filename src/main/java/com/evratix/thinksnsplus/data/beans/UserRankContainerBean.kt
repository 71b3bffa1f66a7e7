/*
 * Holds a ranking's entries as one list, null when absent.
 */
package com.evratix.thinksnsplus.data.beans

data class UserRankContainerBean(val rank_list: List<UserRankBean>? = null)
