/*
 * Fragment-scoped Dagger component that takes its bindings from AppComponent and the presenter
 * module, and injects ChooseDepartmentListActivity.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.department

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ChooseDepartmentPresenterModule::class))
interface ChooseDepartmentPresenterComponent: InjectComponent<ChooseDepartmentListActivity>
