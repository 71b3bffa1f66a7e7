/*
 * Pairs the schedule list view with its presenter. The view exposes an Int type and nullable
 * keywords, and the presenter adds applyJoin, which takes the course and its list position.
 */
package com.evratix.thinksnsplus.modules.online_course.schedule.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.train.TrainBean

interface CourseScheduleListContract {
    interface View : ITSListView<TrainBean, Presenter> {
        fun getType(): Int
        fun getKeyWords(): String?

    }

    interface Presenter : ITSListPresenter<TrainBean> {
        fun applyJoin(data: TrainBean, position: Int)
    }
}
