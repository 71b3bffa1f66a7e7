/*
 * A Dagger Factory that returns the module's list view on each get() and throws if the module
 * yields null. The static method lets callers use the same checked path without creating a factory
 * instance.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivitiesListPresenterModule_ProvideContractViewFactory implements Factory<ActivitiesListContract.View> {
  private final ActivitiesListPresenterModule module;

  public ActivitiesListPresenterModule_ProvideContractViewFactory(ActivitiesListPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesListContract.View get() {
    return provideContractView(module);
  }

  public static ActivitiesListPresenterModule_ProvideContractViewFactory create(ActivitiesListPresenterModule module) {
    return new ActivitiesListPresenterModule_ProvideContractViewFactory(module);
  }

  public static ActivitiesListContract.View provideContractView(ActivitiesListPresenterModule instance) {
    // A null view fails here during injection, instead of surfacing later as a crash inside the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
