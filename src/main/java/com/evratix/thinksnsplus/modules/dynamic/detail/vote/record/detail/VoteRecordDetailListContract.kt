/*
 * Defines the view–presenter contract for the vote record user list: the view supplies the vote
 * and record index the presenter queries with, and receives pages of UserInfoBean.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.vote.VoteBean

interface VoteRecordDetailListContract {
    interface View : ITSListView<UserInfoBean, VoteRecordDetailListContract.Presenter> {
        fun getVoteRecordId(): Int
        fun getVoteBean(): VoteBean?
    }

    interface Presenter : ITSListPresenter<UserInfoBean> {}
}
