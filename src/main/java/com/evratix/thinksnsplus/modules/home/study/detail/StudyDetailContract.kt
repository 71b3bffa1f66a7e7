/*
 * Defines the list screen for a study map's tasks. The view supplies the map id to fetch and
 * accepts the map's title, and the presenter loads StudyMapTaskBean rows.
 */
package com.evratix.thinksnsplus.modules.home.study.detail

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapTaskBean

interface StudyDetailContract {
    interface View : ITSListView<StudyMapTaskBean, Presenter> {
        fun getStudyMapId(): Long

        fun updateTitle(title: String?)
    }

    interface Presenter : ITSListPresenter<StudyMapTaskBean>
}
