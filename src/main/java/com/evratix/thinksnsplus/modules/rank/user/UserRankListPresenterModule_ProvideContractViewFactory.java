/*
 * Dagger factory for the user-rank contract view. Each get() asks the module for its view again
 * and returns it. create() wraps a module, and the static provideContractView lets a component
 * skip the factory object.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserRankListPresenterModule_ProvideContractViewFactory implements Factory<UserRankListContract.View> {
  private final UserRankListPresenterModule module;

  public UserRankListPresenterModule_ProvideContractViewFactory(UserRankListPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserRankListContract.View get() {
    return provideContractView(module);
  }

  public static UserRankListPresenterModule_ProvideContractViewFactory create(UserRankListPresenterModule module) {
    return new UserRankListPresenterModule_ProvideContractViewFactory(module);
  }

  public static UserRankListContract.View provideContractView(UserRankListPresenterModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
