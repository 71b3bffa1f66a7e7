/*
 * A Dagger Factory that hands out the module's view on each get(). It fails fast if the module
 * returns null. The static provideContractView also lets callers reach the same checked value
 * without building a factory.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivitiesUserPresenterModule_ProvideContractViewFactory implements Factory<ActivitiesUserContract.View> {
  private final ActivitiesUserPresenterModule module;

  public ActivitiesUserPresenterModule_ProvideContractViewFactory(ActivitiesUserPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesUserContract.View get() {
    return provideContractView(module);
  }

  public static ActivitiesUserPresenterModule_ProvideContractViewFactory create(ActivitiesUserPresenterModule module) {
    return new ActivitiesUserPresenterModule_ProvideContractViewFactory(module);
  }

  public static ActivitiesUserContract.View provideContractView(ActivitiesUserPresenterModule instance) {
    // A null view throws here at injection time, instead of failing later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
