package com.evratix.thinksnsplus.data.beans.infomation

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A news article and its pictures or video (medias).
 */
@Parcelize
data class InfoBean(
        val id: Long = 0,
        val title: String? = null,
        val author: UserInfoBean? = null,
        var comments_count: Int = 0,
        val created_at: String? = null,
        val medias: List<Media> = ArrayList()
) : BaseListBean(), Serializable {

    /**
     * A picture of the article, or a video with its cover as image.
     */
    @Parcelize
    data class Media(
            val image: ImageBean = ImageBean(),
            val video: ImageBean? = null
    ) : Parcelable, Serializable
}
