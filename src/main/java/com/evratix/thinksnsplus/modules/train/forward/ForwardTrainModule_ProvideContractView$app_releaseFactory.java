/*
 * Exposes the view supplied by a ForwardTrainModule as a Factory, so the component can pass it to
 * the presenter factory. get() delegates to the static provideContractView, which calls the
 * module's provideView() again on every call instead of caching the result.
 */
package com.evratix.thinksnsplus.modules.train.forward;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForwardTrainModule_ProvideContractView$app_releaseFactory implements Factory<ForwardTrainContract.View> {
  private final ForwardTrainModule module;

  public ForwardTrainModule_ProvideContractView$app_releaseFactory(ForwardTrainModule module) {
    this.module = module;
  }

  @Override
  public ForwardTrainContract.View get() {
    return provideContractView(module);
  }

  public static ForwardTrainModule_ProvideContractView$app_releaseFactory create(
      ForwardTrainModule module) {
    return new ForwardTrainModule_ProvideContractView$app_releaseFactory(module);
  }

  public static ForwardTrainContract.View provideContractView(ForwardTrainModule instance) {
    // A null view from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
