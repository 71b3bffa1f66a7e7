/*
 * Dagger component that injects VipActivity in the fragment scope, using AppComponent and
 * VipPresenterModule.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [VipPresenterModule::class])
interface VipComponent : InjectComponent<VipActivity>
