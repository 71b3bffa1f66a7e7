/*
 * Exposes the view supplied by a TrainPresenterModule as a Factory for the list component. get()
 * calls the static provideContractView, which asks the module's provideView() on every call
 * instead of caching the result.
 */
package com.evratix.thinksnsplus.modules.train.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TrainPresenterModule_ProvideContractView$app_releaseFactory implements Factory<TrainListContract.View> {
  private final TrainPresenterModule module;

  public TrainPresenterModule_ProvideContractView$app_releaseFactory(TrainPresenterModule module) {
    this.module = module;
  }

  @Override
  public TrainListContract.View get() {
    return provideContractView(module);
  }

  public static TrainPresenterModule_ProvideContractView$app_releaseFactory create(
      TrainPresenterModule module) {
    return new TrainPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  public static TrainListContract.View provideContractView(TrainPresenterModule instance) {
    // Throws NullPointerException if the module's provideView() returns null, so a missing view
    // fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
