package com.evratix.thinksnsplus.data.beans.eidtor

/**
 * The size of the editor's document as its page reports it.
 */
data class EditorSizeBean(
        val width: Float = 0f,
        val height: Float = 0f
)
