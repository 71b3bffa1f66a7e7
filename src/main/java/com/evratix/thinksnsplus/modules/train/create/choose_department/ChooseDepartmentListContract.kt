/*
 * Defines the view and presenter contract for the picker's list screen. The view exposes the
 * search keyword, parent department, training id, edit mode and current selection for the
 * presenter that loads UserInfoBean lists.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface ChooseDepartmentListContract {
    interface View : ITSListView<UserInfoBean, ChooseDepartmentListContract.Presenter> {

        fun getKeyWord(): String?
        fun getChoosedUsers(): ArrayList<UserInfoBean>
        /**
         * Selections are keyed by a Long, so adding a user under an existing key replaces the
         * earlier entry instead of duplicating it.
         */
        fun getChoosedUsersMap(): HashMap<Long, UserInfoBean>
        fun setChoosedUsersMap(users: HashMap<Long, UserInfoBean>)
        fun getParentDepartment(): String?
        fun getTrainId(): Long
        fun isEdit(): Boolean
    }

    interface Presenter : ITSListPresenter<UserInfoBean> {
    }
}
