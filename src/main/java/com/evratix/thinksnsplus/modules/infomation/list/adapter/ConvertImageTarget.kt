package com.evratix.thinksnsplus.modules.infomation.list.adapter

import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Shows the loaded cover of the row's info in its image view; a row rebound to other data starts a new load on the
 * same view, which replaces this one.
 */
class ConvertImageTarget(val holder: ViewHolder, val data: InfoBean, imageView: ImageView) : DrawableImageViewTarget(imageView)
