/*
 * Pairs the view and presenter of a UserInfoBean list, both resting on the base list view and
 * presenter interfaces.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface ChooseDepartmentUsersListContract {
    interface View : ITSListView<UserInfoBean, ChooseDepartmentUsersListContract.Presenter>
    interface Presenter : ITSListPresenter<UserInfoBean>
}
