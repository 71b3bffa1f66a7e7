/*
 * Dagger factory over one VipPresenterModule. Each get call asks the module again for the VIP
 * view, and Preconditions throws if the module returns null, so no null view ever reaches the code
 * that uses it.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VipPresenterModule_ProvideContractViewFactory implements Factory<VipContract.View> {
  private final VipPresenterModule module;

  public VipPresenterModule_ProvideContractViewFactory(VipPresenterModule module) {
    this.module = module;
  }

  @Override
  public VipContract.View get() {
    return Preconditions.checkNotNullFromProvides(module.provideContractView());
  }

  /**
   * Wraps the given module without calling it; the view is first read on get.
   */
  public static VipPresenterModule_ProvideContractViewFactory create(VipPresenterModule module) {
    return new VipPresenterModule_ProvideContractViewFactory(module);
  }
}
