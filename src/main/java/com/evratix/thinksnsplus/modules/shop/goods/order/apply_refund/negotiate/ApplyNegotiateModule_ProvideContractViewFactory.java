/*
 * Factory that yields the negotiate contract view by asking the held module on every get, and get
 * and outside callers share one static path to the module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplyNegotiateModule_ProvideContractViewFactory implements Factory<ApplyNegotiateContract.View> {
  private final ApplyNegotiateModule module;

  public ApplyNegotiateModule_ProvideContractViewFactory(ApplyNegotiateModule module) {
    this.module = module;
  }

  @Override
  public ApplyNegotiateContract.View get() {
    return provideContractView(module);
  }

  public static ApplyNegotiateModule_ProvideContractViewFactory create(ApplyNegotiateModule module) {
    return new ApplyNegotiateModule_ProvideContractViewFactory(module);
  }

  public static ApplyNegotiateContract.View provideContractView(ApplyNegotiateModule instance) {
    // Throws instead of returning null when the module yields no view, because the provider method
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
