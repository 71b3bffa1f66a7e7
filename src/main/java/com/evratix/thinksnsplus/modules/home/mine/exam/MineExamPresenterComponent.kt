/*
 * Dagger component that injects MineExamListFragment, taking app-wide bindings from AppComponent
 * and the view binding from MineExamPresenterModule.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)],modules = [(MineExamPresenterModule::class)])
interface MineExamPresenterComponent : InjectComponent<MineExamListFragment> {
}
