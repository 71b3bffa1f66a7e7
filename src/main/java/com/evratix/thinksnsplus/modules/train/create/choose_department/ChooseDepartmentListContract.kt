package com.evratix.thinksnsplus.modules.train.create.choose_department

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface ChooseDepartmentListContract {
    interface View : ITSListView<UserInfoBean, ChooseDepartmentListContract.Presenter> {

        val keyWord: String?
        val choosedUsers: ArrayList<UserInfoBean>
        /**
         * Declared var, so the view can swap in a whole new map rather than only editing entries.
         */
        var choosedUsersMap: HashMap<Long, UserInfoBean>
        /**
         * Nullable, so the view may supply no parent department.
         */
        val parentDepartment: String?
        val trainId: Long
        val isEdit: Boolean
    }

    interface Presenter : ITSListPresenter<UserInfoBean> {
    }
}
