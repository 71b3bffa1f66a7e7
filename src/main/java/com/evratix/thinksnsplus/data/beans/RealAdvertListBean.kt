package com.evratix.thinksnsplus.data.beans

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One advert: its title and, in advertFormat.image, the picture and the link it opens.
 */
class RealAdvertListBean(
        var id: Long = 0,
        var title: String? = null,
        @SerializedName("data")
        var advertFormat: AdvertFormat = AdvertFormat()
) : Serializable {

    class AdvertFormat(var image: ImageAdvert = ImageAdvert()) : Serializable

    class ImageAdvert(
            var image: String? = null,
            var link: String? = null,
            var base64Image: String? = null
    ) : Serializable

    companion object {
        /**
         * Opens the advert's link in a browser; an advert without a link does nothing.
         */
        @JvmStatic
        fun handleAdervtClick(context: Context, link: String?, title: String?) {
            if (TextUtils.isEmpty(link)) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
