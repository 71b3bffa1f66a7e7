package com.evratix.thinksnsplus.data.beans.image_list

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl

/**
 * A picture for the full-screen viewer: where to load it from (url, else uri or glideUrl) and how
 * to show it.
 */
data class ImageListPopBean(
        val url: String?,
        val uri: Uri? = null,
        val glideUrl: GlideUrl? = null,
        val isLongImage: Boolean = false,
        val isGif: Boolean = false,
        val isBigLarge: Boolean = false
)
