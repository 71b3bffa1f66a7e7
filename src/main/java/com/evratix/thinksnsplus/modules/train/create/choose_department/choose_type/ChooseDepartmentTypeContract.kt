/*
 * Ties the department-type list view and presenter to the shared list base interfaces, both typed
 * to DepartMentBean.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

interface ChooseDepartmentTypeContract {
    interface View : ITSListView<DepartMentBean, ChooseDepartmentTypeContract.Presenter>

    interface Presenter : ITSListPresenter<DepartMentBean>
}
