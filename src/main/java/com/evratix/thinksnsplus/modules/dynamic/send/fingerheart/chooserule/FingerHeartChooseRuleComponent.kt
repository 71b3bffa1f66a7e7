/*
 * Fragment-scoped Dagger component that draws on the app component and the rule module. It injects
 * the fragment, which fills its presenter field.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.fingerheart.chooserule

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [(AppComponent::class)], modules = [(FingerHeartChooseRuleModule::class)])
interface FingerHeartChooseRuleComponent:InjectComponent<FingerHeartChooseRuleFragment> {
}
