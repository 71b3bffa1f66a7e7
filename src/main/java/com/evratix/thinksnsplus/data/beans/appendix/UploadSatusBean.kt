/*
 * Immutable pair of a nullable id and a progress count, both defaulting to zero.
 */
package com.evratix.thinksnsplus.data.beans.appendix

data class UploadSatusBean(val id: Long? = 0L,
                           val progress: Long = 0L)
