/*
 * Dagger component that injects the list fragment in fragment scope. It takes the view from the
 * presenter module and other dependencies from AppComponent.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ChooseDepartmentTypePresenterModule::class])
internal interface ChooseDepartmentTypeListComponent : InjectComponent<ChooseDepartmentTypeListFragment> {
}
