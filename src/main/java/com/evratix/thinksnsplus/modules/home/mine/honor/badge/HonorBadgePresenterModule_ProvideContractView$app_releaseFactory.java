/*
 * Exposes HonorBadgePresenterModule.provideView as a Dagger factory, so the component can pass the
 * contract view into the presenter factory. It holds the module instance, asks it on every get,
 * and rejects a null view.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorBadgePresenterModule_ProvideContractView$app_releaseFactory implements Factory<HonorBadgeListContract.View> {
  private final HonorBadgePresenterModule module;

  public HonorBadgePresenterModule_ProvideContractView$app_releaseFactory(
      HonorBadgePresenterModule module) {
    this.module = module;
  }

  @Override
  public HonorBadgeListContract.View get() {
    // checkNotNullFromProvides throws NullPointerException if provideView returns null, which
    // stops presenter creation before the constructor runs.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static HonorBadgePresenterModule_ProvideContractView$app_releaseFactory create(HonorBadgePresenterModule module) {
    return new HonorBadgePresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /** Proxies {@link @Provides HonorBadgePresenterModule#provideView()}. */
  public static HonorBadgeListContract.View proxyProvideView(HonorBadgePresenterModule instance) {
    // A static form of get for callers that hold a module but no factory, with the same null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
