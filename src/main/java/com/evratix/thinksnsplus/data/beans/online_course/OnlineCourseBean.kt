/*
 * Holds one online course entry for lists and detail screens, with a parent id, a type code,
 * author and media, text, counters, like and favorite flags, neighbouring course ids, a link,
 * timestamps and votes. Counters, flags, neighbour ids and the link are vars, so they can be
 * updated in place.
 */
package com.evratix.thinksnsplus.data.beans.online_course

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.ImageBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnlineCourseBean(val id: Long = 0,
  val pid: Long? = null,
  val type: Int = OnlineCourseBean.COURSE_TYPE_SERIES,
  val user: UserInfoBean? = null,
  val avatar: ImageBean? = null,
  val video: DynamicDetailBean.Video? = null,
  val title: String? = null,
  val desc: String? = null,
  val content: String? = null,
  var favorites_count: Int = 0,
  var views_count: Int = 0,
  var likes_count: Int = 0,
  var comments_count: Int = 0,
  var children_count:Int = 0,
  var prev_course: Long? = 0,
  var next_course: Long? = 0,
  var liked: Boolean = false,
  var favorited: Boolean = false,
  var link: CourseLinkBean? = null,
                            val created_at: String? = null,
  val updated_at: String? = null,
  val deleted_at: String? = null,
  val votes: java.util.ArrayList<VoteBean>? = java.util.ArrayList()): BaseListBean(),Serializable{
    private val serialVersionUID: Long = -764446887594186365L

    companion object {
        //学习状态

        const val LEARN_STATUS_FINISH = 1 //结束
        /**
         * Learning status codes: 0 while learning, 1 when finished.
         */
        const val LEARN_STATUS_IN_PROGRESS = 0 // 学习中

        //类型
        const val COURSE_TYPE_VIDEO = 1 //视频
        const val COURSE_TYPE_TEXT = 2 // 文字
        /**
         * Series is also the default for type.
         */
        const val COURSE_TYPE_SERIES = 3//系列课程

    }
}
