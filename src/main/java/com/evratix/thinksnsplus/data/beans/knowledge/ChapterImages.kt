package com.evratix.thinksnsplus.data.beans.knowledge

import com.evratix.baseproject.base.ImageBean

/**
 * The pictures of a text, as the editor's page reports a tap on one: which (index) and all of them.
 */
data class ChapterImages(
        val index: Int = 0,
        val imageList: List<ImageBean> = ArrayList()
)
