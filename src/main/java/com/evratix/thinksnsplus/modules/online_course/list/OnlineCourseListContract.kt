/*
 * Pairs the course list view with its presenter. The view supplies the query filters (category,
 * favorite flag, keyword, status, type and user) that the presenter reads on each request.
 */
package com.evratix.thinksnsplus.modules.online_course.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

interface OnlineCourseListContract {

    interface View : ITSListView<OnlineCourseBean, Presenter> {
        fun getCurrenCategoryId(): Long?
        fun getCurrenFavorite(): Boolean
        fun getKeyWords(): String?
        fun doSearch(searchContent: String)
        /**
         * Defaults to "check"; OnlineCourseListFragment returns "only" instead when its type
         * equals TYPE_COLLECT.
         */
        fun getCollect(): String? { return "check" }
        fun getStatus(): String?
        fun getType(): Int
        fun getUserId(): Long?
    }

    interface Presenter : ITSListPresenter<OnlineCourseBean>
}
