/*
 * Dagger component in fragment scope. It builds CreateTrainPresenter from CreateTrainModule plus
 * the application-wide AppComponent bindings, then injects it into CreateTrainActivity.
 */
package com.evratix.thinksnsplus.modules.train.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [CreateTrainModule::class], dependencies = [AppComponent::class])
interface CreateTrainComponent : InjectComponent<CreateTrainActivity> {
}
