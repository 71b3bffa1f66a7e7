/*
 * Injects the study home fragment, taking app-wide bindings from AppComponent and local ones from
 * HomeStudyModule.
 */
package com.evratix.thinksnsplus.modules.home.study

import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [HomeStudyModule::class])
interface HomeStudyComponent : InjectComponent<HomeStudyFragment>
