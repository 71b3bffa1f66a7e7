/*
 * Declares the injector for LookNegotiateReturnActivity, with AppComponent supplying shared
 * objects and LookNegotiateReturnModule supplying the view, under FragmentScoped.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [LookNegotiateReturnModule::class])
interface LookNegotiateReturnComponent : InjectComponent<LookNegotiateReturnActivity>
