/*
 * Pairs the exam list screen with its presenter: a list view of ExamsBean, and a list presenter
 * that also handles tourist control.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean

interface ChooseExamListContract {
    interface View : ITSListView<ExamsBean, Presenter>

    interface Presenter : ITSListPresenter<ExamsBean>, IBaseTouristPresenter {


    }
}
