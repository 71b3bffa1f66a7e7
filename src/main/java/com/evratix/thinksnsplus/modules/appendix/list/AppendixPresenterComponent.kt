/*
 * Dagger component scoped per fragment that depends on AppComponent and uses
 * AppendixPresenterModule to inject an AppendixListFragment.
 */
package com.evratix.thinksnsplus.modules.appendix.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AppendixPresenterModule::class))
interface AppendixPresenterComponent : InjectComponent<AppendixListFragment>
