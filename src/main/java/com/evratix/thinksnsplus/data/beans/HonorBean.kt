package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean

import kotlinx.android.parcel.Parcelize

/**
 * @Describe 成就页数据
 */
@Parcelize
data class HonorBean( val id: Long,
                      val medal_name: String,/*证章的名称*/
                      val medal: ImageBean? = null,/*证章logo*/
                      val certificate_name:String,/*证书的名称*/
                      val certificate: ImageBean? = null /*证书的logo*/) : BaseListBean(), Parcelable
