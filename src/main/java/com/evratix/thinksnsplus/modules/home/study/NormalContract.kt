/*
 * Defines the contract between the home study screen and its presenter. The presenter requests the
 * three section lists and the view receives each one, plus the row index of a train that was
 * joined.
 */
package com.evratix.thinksnsplus.modules.home.study

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean

interface NormalContract {


    interface View : IBaseView<Presenter> {
        fun updateTrainCouse(data: MutableList<TrainBean>)
        fun updateOnlineCourse(data: MutableList<OnlineCourseBean>)
        fun updateStudyMap(data: MutableList<StudyMapBean>)
        /**
         * The position is the one given to applyCourse, passed back after the join succeeds.
         */
        fun joinedTrain(position: Int)


    }

    interface Presenter : IBaseTouristPresenter {
        fun getTrainCouse()
        fun applyCourse(data: TrainBean, position: Int)
        fun getOnlineCouse()
        fun getStudyMap()
    }

}
