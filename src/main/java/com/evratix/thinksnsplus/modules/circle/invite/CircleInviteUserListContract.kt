/*
 * Contract for the invite list: the view is a user list that also gives the search keywords, and
 * the presenter is a plain user-list presenter.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface CircleInviteUserListContract {
    interface View : ITSListView<UserInfoBean, Presenter> {
        /**
         * 好友搜索关键字
         */
        fun getKeyWords(): String?
    }

    interface Presenter : ITSListPresenter<UserInfoBean>
}
