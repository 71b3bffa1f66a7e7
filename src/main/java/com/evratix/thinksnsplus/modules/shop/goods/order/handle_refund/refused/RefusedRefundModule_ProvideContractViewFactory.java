/*
 * Factory that yields the refusal contract view by asking the held module on every get, and get
 * and outside callers share one static path to the module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RefusedRefundModule_ProvideContractViewFactory implements Factory<RefusedRefundContract.View> {
  private final RefusedRefundModule module;

  public RefusedRefundModule_ProvideContractViewFactory(RefusedRefundModule module) {
    this.module = module;
  }

  @Override
  public RefusedRefundContract.View get() {
    return provideContractView(module);
  }

  public static RefusedRefundModule_ProvideContractViewFactory create(RefusedRefundModule module) {
    return new RefusedRefundModule_ProvideContractViewFactory(module);
  }

  public static RefusedRefundContract.View provideContractView(RefusedRefundModule instance) {
    // Throws instead of returning null when the module yields no view, because the provider method
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
