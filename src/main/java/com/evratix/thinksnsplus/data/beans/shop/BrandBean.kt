package com.evratix.thinksnsplus.data.beans.shop

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandBean(var id: Int = 0,
                     var name: String = "",
                     var desc: String = "",
                     var avatar: ImageBean? = null,
                     var sub_avatar: ImageBean? = null) : BaseListBean(), Serializable {
    private val serialVersionUID = 12000031L
}
