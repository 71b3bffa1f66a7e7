/*
 * Pairs the record list view, which exposes a keyword and a list type, with a presenter that can
 * filter by a selected month or go back to all dates.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordBean

interface MineFingerHeartListContract {

    interface View : ITSListView<FingerHeartRecordBean, Presenter> {
        fun getKeyWords(): String?
        fun getType(): Int
    }

    interface Presenter : ITSListPresenter<FingerHeartRecordBean> {
        fun rebackToAllDate()
        fun updateForMonthSelected(date: String?)
    }
}
