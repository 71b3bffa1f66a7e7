/*
 * A fragment-scoped Dagger component that injects MineFingerHeartListFragment, using
 * AppComponent's bindings plus the view from MineFingerHeartModule.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [MineFingerHeartModule::class])
interface MineFingerHeartPresenterComponent : InjectComponent<MineFingerHeartListFragment>
