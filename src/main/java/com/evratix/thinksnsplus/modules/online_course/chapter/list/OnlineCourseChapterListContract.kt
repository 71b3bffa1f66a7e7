/*
 * Ties the chapter list view and presenter together: the view supplies the course id for requests
 * and an optional status value, and the presenter handles the list loading.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

interface OnlineCourseChapterListContract {
    interface View : ITSListView<OnlineCourseBean, Presenter> {
        fun getCourseId(): Long

        fun setQueryChapterStatus(): Int?;

    }

    interface Presenter : ITSListPresenter<OnlineCourseBean> {
    }
}
