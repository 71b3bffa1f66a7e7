package com.evratix.thinksnsplus.data.beans

import android.graphics.Rect
import android.os.Parcelable
import android.widget.ImageView
import kotlinx.android.parcel.Parcelize

/**
 * Where a thumbnail sits on screen, so a viewer can zoom a picture out of it and back into it.
 */
@Parcelize
data class AnimationRectBean(
        var imageViewEntireRect: Rect? = null,
        var imageViewVisibleRect: Rect? = null
) : Parcelable {
    companion object {
        @JvmStatic
        fun buildFromImageView(imageView: ImageView): AnimationRectBean {
            val location = IntArray(2)
            imageView.getLocationOnScreen(location)
            val entire = Rect(location[0], location[1], location[0] + imageView.width, location[1] + imageView.height)
            val visible = Rect()
            imageView.getGlobalVisibleRect(visible)
            return AnimationRectBean(entire, visible)
        }
    }
}
