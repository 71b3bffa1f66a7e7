/*
 * Pairs the department list view with its presenter. The view also exposes the parent department
 * id that the presenter sends with each list request.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

interface ChooseDepartmentTypeListContract {
    interface View : ITSListView<DepartMentBean, Presenter> {
        val parentDepartmentId:String?
    }

    interface Presenter : ITSListPresenter<DepartMentBean> {

    }
}
