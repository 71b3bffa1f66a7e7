/*
 * Defines the MVP contract for a course chapter detail screen. The View exposes the current
 * chapter and course id and receives update callbacks. The Presenter takes chapter beans from the
 * view to like, follow, share, publish, take down, delete, vote or mark a chapter read. Results
 * return through the View's update methods, and errors return through onResponseError.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkDataBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean
import com.evratix.thinksnsplus.data.beans.vote.VoteItemBean

interface OnlineCourseChapterDetailContract {

    interface View : IBaseView<Presenter> {
        val courseeId: Long
        val chapterBean : OnlineCourseBean
        fun updateCurrentChapterData(chapterBean: OnlineCourseBean)

        fun updateLikeStatus()

        fun updateFollowStatus()

        /**
         * This is a separate signal from onResponseError, used for a chapter that has been
         * deleted.
         */
        fun chapterHasBeDeleted()
        fun updateCourseReadStatus()

        fun onResponseError(throwable: Throwable)

        fun updateOnlineCourseFollowUsers(data: List<UserInfoBean>)
        /**
         * The VoteBean is nullable, so the view must handle the case where there is no vote.
         */
        fun updateVoted(data: VoteBean?)
        val isAuthor: Boolean
    }

    interface Presenter : IBaseTouristPresenter {
        /**
         * 更新当前章节
         * @param data OnlineCourseBean
         */
        fun updateCurrentChapter(data: OnlineCourseBean)

        /**
         * 处理点赞
         */
        fun handleLike(mChapterBean: OnlineCourseBean)

        /**
         * 处理关注
         */
        fun handleFollow(mChapterBean: OnlineCourseBean)

        /**
         * 章节阅读状态更改
         */
        fun updOrderChapterRead(data: OnlineCourseBean)

        /**
         * 是否为购买了当前课程，获取当前订单详情
         */
        fun getOrder(chapterBean : OnlineCourseBean)

        /**
         * 分享
         */
        fun share(mChapterBean : OnlineCourseBean)

        /**
         * 下架
         */
        fun takeDownChapter(mChapterBean: OnlineCourseBean)
        /**
         * 删除
         */
        fun deleteChapter(chapterBean: OnlineCourseBean)
        /**
         * 发布
         */
        fun publishChapter(mChapterBean: OnlineCourseBean)
        /**
         * 获取课程关注用户
         */
        fun getOnlineCourseFollowUsers(mChapterBean: OnlineCourseBean)

        /**
         * Unlike handlePictureChapterFinish, which needs only the id, a finished video chapter
         * also carries link data.
         */
        fun handleVideoChapterFinish(id: Long, readData: CourseLinkDataBean)

        fun handlePictureChapterFinish(id: Long)

        fun copyVideoLink(mChapterBean: OnlineCourseBean)

        /**
         * This takes an Int id, while the chapter methods above use Long ids.
         */
        fun vote(id: Int, data: VoteItemBean)
    }
}
