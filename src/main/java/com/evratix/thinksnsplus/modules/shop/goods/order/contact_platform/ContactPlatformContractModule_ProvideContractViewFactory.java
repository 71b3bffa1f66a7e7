/*
 * Factory that yields the contact-platform contract view by asking the held module on every get,
 * through the same static method that outside callers use.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ContactPlatformContractModule_ProvideContractViewFactory implements Factory<ContactPlatformContract.View> {
  private final ContactPlatformContractModule module;

  public ContactPlatformContractModule_ProvideContractViewFactory(ContactPlatformContractModule module) {
    this.module = module;
  }

  @Override
  public ContactPlatformContract.View get() {
    return provideContractView(module);
  }

  public static ContactPlatformContractModule_ProvideContractViewFactory create(ContactPlatformContractModule module) {
    return new ContactPlatformContractModule_ProvideContractViewFactory(module);
  }

  public static ContactPlatformContract.View provideContractView(ContactPlatformContractModule instance) {
    // Throws instead of returning null when the module yields no view, since the provider method
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
