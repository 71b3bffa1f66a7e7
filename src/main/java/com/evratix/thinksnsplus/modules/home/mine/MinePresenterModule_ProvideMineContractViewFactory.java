/*
 * Dagger factory for the MineContract.View binding. Each get() calls the module's provider method
 * and passes the result through Preconditions.checkNotNullFromProvides, so a null view fails with
 * a NullPointerException instead of being handed on.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MinePresenterModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
  private final MinePresenterModule module;

  public MinePresenterModule_ProvideMineContractViewFactory(MinePresenterModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNullFromProvides(module.provideMineContractView());
  }

  public static MinePresenterModule_ProvideMineContractViewFactory create(MinePresenterModule module) {
    return new MinePresenterModule_ProvideMineContractViewFactory(module);
  }
}
