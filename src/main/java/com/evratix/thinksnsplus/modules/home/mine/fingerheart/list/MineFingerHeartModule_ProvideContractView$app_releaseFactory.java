/*
 * Supplies the list view held by a MineFingerHeartModule as a provider, so the presenter chain can
 * request it.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MineFingerHeartModule_ProvideContractView$app_releaseFactory implements Factory<MineFingerHeartListContract.View> {
  private final MineFingerHeartModule module;

  public MineFingerHeartModule_ProvideContractView$app_releaseFactory(
      MineFingerHeartModule module) {
    this.module = module;
  }

  @Override
  public MineFingerHeartListContract.View get() {
    return provideView(module);
  }

  public static MineFingerHeartModule_ProvideContractView$app_releaseFactory create(
      MineFingerHeartModule module) {
    return new MineFingerHeartModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * Passes the module's provideContractView$app_release result through Preconditions.checkNotNullFromProvides.
   */
  public static MineFingerHeartListContract.View provideView(MineFingerHeartModule instance) {
    // Calls provideView on the module; checkNotNullFromProvides throws NullPointerException if it
    // returns null, so a missing view fails here before the presenter is constructed.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
