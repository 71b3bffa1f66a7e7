/*
 * Dagger component scoped per fragment. It takes app-wide bindings from AppComponent and the view
 * from TrainPresenterModule, then injects TrainListFragment.
 */
package com.evratix.thinksnsplus.modules.train.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TrainPresenterModule::class))
interface TrainPresenterComponent : InjectComponent<TrainListFragment>
