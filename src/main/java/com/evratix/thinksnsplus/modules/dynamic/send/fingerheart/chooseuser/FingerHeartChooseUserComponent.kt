/*
 * Dagger component with fragment scope that takes app-wide dependencies from AppComponent and
 * bindings from FingerHeartChooseUserModule to inject the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooseuser

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [FingerHeartChooseUserModule::class])
interface FingerHeartChooseUserComponent : InjectComponent<FingerHeartChooseUserActivity>
