/*
 * Turns ChooseTrainAddressPresenterModule.provideView into a provider of
 * ChooseTrainAddressContract.View for the address presenter factory. The factory keeps the module
 * and caches nothing, so each get calls provideView again.
 */
package com.evratix.thinksnsplus.modules.train.create.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseTrainAddressPresenterModule_ProvideContractView$app_releaseFactory implements Factory<ChooseTrainAddressContract.View> {
  private final ChooseTrainAddressPresenterModule module;

  public ChooseTrainAddressPresenterModule_ProvideContractView$app_releaseFactory(
      ChooseTrainAddressPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseTrainAddressContract.View get() {
    return provideContractView(module);
  }

  public static ChooseTrainAddressPresenterModule_ProvideContractView$app_releaseFactory create(
      ChooseTrainAddressPresenterModule module) {
    return new ChooseTrainAddressPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * A null from provideView raises a NullPointerException here instead of reaching the presenter
   * constructor.
   */
  public static ChooseTrainAddressContract.View provideContractView(
      ChooseTrainAddressPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
