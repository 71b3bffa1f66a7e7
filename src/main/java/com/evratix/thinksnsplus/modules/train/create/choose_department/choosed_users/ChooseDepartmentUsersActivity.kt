/*
 * Activity that hosts the selected-users list and passes its intent extras on as the fragment's
 * arguments. componentInject is empty because the fragment injects itself.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import com.evratix.baseproject.base.TSActivity

class ChooseDepartmentUsersActivity : TSActivity<ChooseDepartmentUsersListPresenter, ChooseDepartmentUsersListFragment>() {

    override fun getFragment(): ChooseDepartmentUsersListFragment {
        return ChooseDepartmentUsersListFragment.newInstance(this.intent?.extras)
    }

    override fun componentInject() {}

    companion object
}
