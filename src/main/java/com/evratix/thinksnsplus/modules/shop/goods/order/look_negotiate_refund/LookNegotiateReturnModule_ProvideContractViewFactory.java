/*
 * Adapts LookNegotiateReturnModule into a Factory of the contract view. get() and the static
 * provideContractView both read the module's view and throw if it is null. The
 * DaggerLookNegotiateReturnComponent shown here calls the module in its own lambda and never uses
 * this class.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LookNegotiateReturnModule_ProvideContractViewFactory implements Factory<LookNegotiateReturnContract.View> {
  private final LookNegotiateReturnModule module;

  public LookNegotiateReturnModule_ProvideContractViewFactory(LookNegotiateReturnModule module) {
    this.module = module;
  }

  @Override
  public LookNegotiateReturnContract.View get() {
    return provideContractView(module);
  }

  public static LookNegotiateReturnModule_ProvideContractViewFactory create(LookNegotiateReturnModule module) {
    return new LookNegotiateReturnModule_ProvideContractViewFactory(module);
  }

  public static LookNegotiateReturnContract.View provideContractView(LookNegotiateReturnModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
