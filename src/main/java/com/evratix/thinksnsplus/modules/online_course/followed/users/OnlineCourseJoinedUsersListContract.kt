/*
 * Pairs the joined-users list view and presenter; the view must also supply the course id that the
 * presenter sends with each request.
 */
package com.evratix.thinksnsplus.modules.online_course.followed.users

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface OnlineCourseJoinedUsersListContract {
    interface View : ITSListView<UserInfoBean, Presenter> {
        fun getCourserId() : Long
    }

    interface Presenter : ITSListPresenter<UserInfoBean> {

    }
}
