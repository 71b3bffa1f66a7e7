/*
 * Declares the fragment-scoped Dagger component that takes app-wide bindings from AppComponent and
 * the presenter binding from ChooseDepartmentPresenterModule. It injects both into
 * ChooseDepartmentListFragment.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ChooseDepartmentPresenterModule::class])
interface ChooseDepartmentListComponent : InjectComponent<ChooseDepartmentListFragment>
