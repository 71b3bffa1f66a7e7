/*
 * Ties the list fragment and presenter together. The view exposes the training and a type, and the
 * presenter uses them to choose which applicants to request.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean

interface ApplyTableListContract {

    interface View : ITSListView<AppliedBean, Presenter> {
        fun getTrain(): TrainBean?
        fun getType(): Int?
    }

    interface Presenter : ITSListPresenter<AppliedBean>

}
