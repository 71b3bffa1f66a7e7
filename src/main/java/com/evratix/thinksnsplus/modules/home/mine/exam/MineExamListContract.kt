/*
 * Declares the view and presenter roles for a list of exam records, reusing the base list view and
 * presenter contracts.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean

interface MineExamListContract {

    interface View : ITSListView<ExamsBean, MineExamListContract.Presenter>{
    }

    interface Presenter : ITSListPresenter<ExamsBean>{
    }
}
