/*
 * Dagger component scoped to one fragment. It combines ChooseDepartmentTypeModule with the
 * bindings AppComponent exposes and injects ChooseDepartmentTypeFragment.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(ChooseDepartmentTypeModule::class)], dependencies = [AppComponent::class])
interface ChooseDepartmentTypeComponent : InjectComponent<ChooseDepartmentTypeFragment> {
}
