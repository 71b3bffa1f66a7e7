/*
 * Contract between the user picker list screen and its presenter. The view exposes the search
 * keyword, the chosen users and a refresh flag, and the presenter loads a follow list or searches
 * users by name.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface FingerHeartChooseUserContract {

    interface View : ITSListView<UserInfoBean, Presenter> {
        val keyWord: String?

        fun refreshExtraData(refresh: Boolean)

        fun refreshExtraData(): Boolean

        val mChoosedUsers: MutableList<UserInfoBean>
    }

    interface Presenter : ITSListPresenter<UserInfoBean> {
        fun getFollowListFromNet(userId: Long, maxId: Int, isLoadMore: Boolean)

        fun searchUser(name: String?, offset: Int, isLoadMore: Boolean)
    }

}
