/*
 * Immutable pair of a nullable tag and a progress count, both defaulting to zero.
 */
package com.evratix.thinksnsplus.data.beans.appendix.download

data class DownloadSatusBean(val tag: Long? = 0L,
                             val progress: Long = 0L)
