package com.evratix.thinksnsplus.modules.circle.detail.joined

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * A list of a circle's users: its members, or those who asked to join.
 */
interface JoinedUserContract {
    interface View : ITSListView<UserInfoBean, Presenter> {
        fun getCircleId(): Long

        /**
         * 每页的人数
         */
        fun getFansPageNum(): Int
    }

    interface Presenter : ITSListPresenter<UserInfoBean>, IBaseTouristPresenter
}
