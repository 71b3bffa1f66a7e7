/*
 * Pairs the vote-creation view with a presenter whose one added operation, publishVote, sends a
 * filled-in CreateVoteBean.
 */
package com.evratix.thinksnsplus.modules.vote.create

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean

interface CreateVoteContract {
    interface View : IBaseView<Presenter>
    interface Presenter : IBaseTouristPresenter {
        fun publishVote(mCreateVoteBean: CreateVoteBean)
    }
}
