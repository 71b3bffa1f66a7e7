/*
 * Dagger component with fragment scope that injects TrainDetailActivity from AppComponent plus the
 * view given by TrainDetailPresenterModule.
 */
package com.evratix.thinksnsplus.modules.train.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [TrainDetailPresenterModule::class], dependencies = [AppComponent::class])
interface TrainDetailComponent : InjectComponent<TrainDetailActivity>
