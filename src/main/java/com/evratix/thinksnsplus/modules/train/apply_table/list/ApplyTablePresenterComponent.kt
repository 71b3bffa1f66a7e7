/*
 * Dagger component that injects ApplyTableListFragment, taking app-wide bindings from AppComponent
 * and the view from ApplyTablePresenterModule.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(ApplyTablePresenterModule::class)])
interface ApplyTablePresenterComponent : InjectComponent<ApplyTableListFragment>
