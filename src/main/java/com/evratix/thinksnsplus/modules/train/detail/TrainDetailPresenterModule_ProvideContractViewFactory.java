/*
 * Exposes TrainDetailPresenterModule's provideView method as a Factory for the detail view. The
 * component can then pass that view to the presenter factory as a provider.
 */
package com.evratix.thinksnsplus.modules.train.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TrainDetailPresenterModule_ProvideContractViewFactory implements Factory<ActivitiesDetailContract.View> {
  private final TrainDetailPresenterModule module;

  public TrainDetailPresenterModule_ProvideContractViewFactory(TrainDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesDetailContract.View get() {
    // The module is asked again on each get. No result is kept here.
    return proxyProvideContractView(module);
  }

  public static TrainDetailPresenterModule_ProvideContractViewFactory create(
      TrainDetailPresenterModule module) {
    return new TrainDetailPresenterModule_ProvideContractViewFactory(module);
  }

  public static ActivitiesDetailContract.View proxyProvideContractView(
      TrainDetailPresenterModule instance) {
    // A null from provideView throws at this point, so the presenter constructor never receives a
    // null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
