/*
 * Fragment-scoped Dagger component that injects ForwardTrainActivity from AppComponent plus the
 * view binding in ForwardTrainModule.
 */
package com.evratix.thinksnsplus.modules.train.forward

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

@FragmentScoped
@dagger.Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ForwardTrainModule::class))
interface ForwardTrainComponent : InjectComponent<ForwardTrainActivity>
