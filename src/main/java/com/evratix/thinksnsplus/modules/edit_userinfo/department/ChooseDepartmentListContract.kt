/*
 * Pairs the department list view and presenter: changeMainDepartment asks for a new main
 * department, and updateMainDepartment is how the presenter tells the view to redraw.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean

interface ChooseDepartmentListContract {
    interface View: ITSListView<DepartMentBean,Presenter>{
        fun updateMainDepartment(b: DepartMentBean?)
    }

    interface Presenter:ITSListPresenter<DepartMentBean>{
        /**
         * 改变主部门
         */
        fun changeMainDepartment(b:DepartMentBean?)
    }
}
