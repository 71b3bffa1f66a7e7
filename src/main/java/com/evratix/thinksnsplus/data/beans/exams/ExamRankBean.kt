/*
 * Holds one exam ranking row: a score defaulting to 0 plus an optional submission time and user.
 * It is Parcelable through @Parcelize and extends BaseListBean.
 */
package com.evratix.thinksnsplus.data.beans.exams

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExamRankBean(
        val score: Int = 0,
        val submited_at: String? = null,
        val user: UserInfoBean? = null
) : BaseListBean(), Parcelable
