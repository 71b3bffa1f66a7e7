/*
 * Dagger component for the contact-platform screen: it takes AppComponent as a dependency,
 * installs the module holding the view, and injects ContactPlatformActivity under the
 * FragmentScoped scope.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ContactPlatformContractModule::class])
interface ContactPlatformContractComponent : InjectComponent<ContactPlatformActivity>
