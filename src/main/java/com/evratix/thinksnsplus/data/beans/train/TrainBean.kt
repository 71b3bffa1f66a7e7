/*
 * Carries one training record's fields, each with a default, so it can be built with no arguments.
 * It extends BaseListBean and can be passed on as Serializable or Parcelable. The counters and the
 * liked, joined and checked flags are var and can change in place; the other fields are fixed
 * after construction.
 */
package com.evratix.thinksnsplus.data.beans.train

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the parcel code from every constructor property, so each nested bean type
 * must itself be parcelable. The files and links lists default to empty but still accept an
 * explicit null.
 */
@Parcelize
data class TrainBean(
        val id: Long = 0,
        val type: Int = 0,
        val title: String? = null,
        val desc: String? = null,
        val uname: String? = null,
        val date: String? = null,
        val start_at: String? = null,
        val end_at: String? = null,
        val delete_at: String? = null,
        val area: String? = null,
        val files: ArrayList<AppendixBean>? = arrayListOf(),
        val address: String? = null,
        val checkin: Int = 0,

        val links: ArrayList<TrainLinkBean>? = arrayListOf(),
        var comments_count: Int = 0,
        var likes_count: Int = 0,
        var liked: Boolean = false,

        var join_limit: Int = 0,
        var joined_count: Int = 0,

        var joined: Boolean = false,
        var checked: Boolean = false,

        val user_id: Long? = 0,
        val user: UserInfoBean? = null,
        val exam: ExamsBean? = null,
        val cover: ImageBean? = null) : BaseListBean(), Serializable, Parcelable
