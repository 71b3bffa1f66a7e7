/*
 * Contract between the course detail container view and its presenter. The presenter runs the
 * actions: delete, pin, feature, collect, follow, share, publish, comment check, and loading the
 * detail and followers. It pushes the results back through View callbacks such as
 * updateCollection, setChapterListData and updateCurrentOnlineCourseBean. The View also exposes
 * its current course through getOnlineCourseBean so the presenter can read it.
 */
package com.evratix.thinksnsplus.modules.online_course.detail

import android.graphics.Bitmap
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

interface OnlineCourseDetailContanerContract {
    interface View : IBaseView<Presenter> {

        fun contentHasBeDeleted()

        fun goSendComment(data: OnlineCourseBean)
        /**
         * 更新收藏状态
         */
        fun updateCollection(hasCollect: Boolean)

        /**
         * 更新关注状态
         */
        fun updateFollowState()
        fun setChapterListData(chapters: java.util.ArrayList<OnlineCourseBean>)
        fun updateOnlineCourseFollowUsers(data: List<UserInfoBean>)
        /**
         * Lets the presenter read the course the view currently shows.
         */
        fun getOnlineCourseBean(): OnlineCourseBean
        fun updateCurrentOnlineCourseBeanData(onlineCourseBean: OnlineCourseBean)
        /**
         * The flag tells the view whether to also set up its pager for the new course data.
         */
        fun updateCurrentOnlineCourseBean(data: OnlineCourseBean, isNeedInitViewPager: Boolean)
        /**
         * Paired with hideLeftTopLoading to show and clear a loading indicator around a request.
         */
        fun showLeftTopLoading()
        fun hideLeftTopLoading()

    }

    interface Presenter : IBaseTouristPresenter {


        fun deleteOnlineCourseBean(onlineCourseBean: OnlineCourseBean, mallAdmin: Boolean)


        /**
         * 置顶或者取消顶部
         *
         * @param topToAll      true 则为置顶  否则为取消
         * @param onlineCourseBean 课程
         */
        fun topAllOrCancel(topToAll: Boolean, onlineCourseBean: OnlineCourseBean)

        /**
         * 加精或者取消加精
         *
         * @param topToClassify      true 则为加精功能  否则为取消
         * @param onlineCourseBean 课程
         */
        fun topClassifyOrCancel(topToClassify: Boolean, onlineCourseBean: OnlineCourseBean)

        /**
         * 收藏
         */
        fun doCollect(onlineCourseBean: OnlineCourseBean)
        /**
         * 处理关注按钮点击
         *
         * @param userInfo 用户实体
         */
        fun handleUserFollowState(userInfo: UserInfoBean)

        /**
         * The bitmap is nullable, so share must accept a call without an image.
         */
        fun share(onlineCourseBean: OnlineCourseBean, drawable2BitmapWithWhiteBg: Bitmap?)

        fun getCurrentOnlineCourseBeanDetail(data: OnlineCourseBean)
        fun publishOnlineCourseBean(onlineCourseBean: OnlineCourseBean)
        /**
         * 检查能否评论，给view层传递信息
         *
         * @param onlineCourseBean 当前所要评论的内容
         */
        fun checkCanComment(onlineCourseBean: OnlineCourseBean)
        fun getOnlineCourseFollowUsers(mOnlineCourseBean: OnlineCourseBean)

    }
}
