/*
 * Dagger component scoped to the fragment. It builds the users-list presenter from the view module
 * plus AppComponent's bindings and injects it into ChooseDepartmentUsersListFragment.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [ChooseDepartmentUsersPresenterModule::class],
        dependencies = [(AppComponent::class)])
interface ChooseDepartmentUsersListComponent : InjectComponent<ChooseDepartmentUsersListFragment>
