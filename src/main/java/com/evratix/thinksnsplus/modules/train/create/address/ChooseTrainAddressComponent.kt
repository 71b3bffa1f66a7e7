/*
 * Dagger component that injects ChooseTrainAddressActivity. It combines app-wide bindings from
 * AppComponent with the view binding from ChooseTrainAddressPresenterModule.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ChooseTrainAddressPresenterModule::class))
interface ChooseTrainAddressComponent : InjectComponent<ChooseTrainAddressActivity>
