package com.evratix.thinksnsplus.data.beans.knowledge

/**
 * How many knowledge items can be exchanged for points.
 */
data class CountConvertible(val count: Int = 0)
