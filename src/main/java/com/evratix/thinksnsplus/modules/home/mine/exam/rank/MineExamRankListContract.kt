/*
 * Pairs the ranking list view with its list presenter; the view must also supply the exam id that
 * the presenter queries with.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean

interface MineExamRankListContract {
    interface View : ITSListView<ExamRankBean, Presenter> {
        fun getExamId(): Long
    }

    interface Presenter : ITSListPresenter<ExamRankBean> {

    }
}
