/*
 * Opens XPopup's full-screen image viewer, zooming from the tapped ImageView, at a chosen position
 * in a list of ImageListPopBean. A shared loader hands each item to Glide. Showing a single
 * picture is just a one-item list opened at position 0.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evratix.thinksnsplus.data.beans.image_list.ImageListPopBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * The full-screen image viewer: one picture, or a list opened at a position from the picture tapped.
 */
class TSShowImageListPop {
    companion object {
        /**
         * XPopup passes each list item back as uri, so every item must be an ImageListPopBean or
         * the cast throws. Glide loads the first of url, uri and glideUrl that is not null.
         */
        private val loader = XPopupImageLoader { _, uri, imageView ->
            val bean = uri as ImageListPopBean
            Glide.with(imageView).load(bean.url ?: bean.uri ?: bean.glideUrl).into(imageView)
        }

        fun showOneImage(context: Context, url: String?, srcView: ImageView) {
            showLargeImageList(context, listOf(ImageListPopBean(url)), srcView, 0)
        }

        /**
         * position indexes images. The list is copied into an ArrayList<Any> because the viewer
         * takes a list of plain objects. The update listener is optional and goes straight to
         * XPopup.
         */
        fun showLargeImageList(context: Context, images: List<ImageListPopBean>, srcView: ImageView, position: Int,
                               srcViewUpdateListener: OnSrcViewUpdateListener? = null) {
            XPopup.Builder(context)
                .asImageViewer(srcView, position, ArrayList<Any>(images), srcViewUpdateListener, loader)
                .show()
        }
    }
}
