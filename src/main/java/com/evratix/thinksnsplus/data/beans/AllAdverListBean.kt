package com.evratix.thinksnsplus.data.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An advert space (e.g. "app:home") with the adverts shown in it.
 */
class AllAdverListBean(
        var space: String? = null,
        @SerializedName("adverts")
        var mRealAdvertListBeen: List<RealAdvertListBean>? = null
) : Serializable
