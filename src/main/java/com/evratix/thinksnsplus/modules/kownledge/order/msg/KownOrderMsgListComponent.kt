/*
 * Injects KownOrderMsgListFragment. FragmentScoped lets the scoped presenter be kept once per
 * component instance; the bindings come from AppComponent and the presenter module.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [KownOrderMsgListPresenterModule::class])
interface KownOrderMsgListComponent : InjectComponent<KownOrderMsgListFragment>
