/*
 * Pairs the vote record list view and presenter. The only addition to the base list contracts is
 * getVoteId, which the presenter reads each time it requests records.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean

/**
 * @Describe 投票记录契约类
 */
interface VoteRecordListContract {

    interface View : ITSListView<VoteRecordBean, Presenter> {

        fun getVoteId():Int
    }

    interface Presenter : ITSListPresenter<VoteRecordBean>
}
