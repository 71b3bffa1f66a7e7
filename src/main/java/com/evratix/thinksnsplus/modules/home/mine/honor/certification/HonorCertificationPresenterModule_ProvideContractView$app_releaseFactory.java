/*
 * Exposes HonorCertificationPresenterModule.provideView as a Dagger factory, so the component can
 * supply the contract view to the presenter factory. The module is held and asked on every get,
 * and a null view is rejected with an exception.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.certification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HonorCertificationPresenterModule_ProvideContractView$app_releaseFactory implements Factory<HonorCertificationListContract.View> {
  private final HonorCertificationPresenterModule module;

  public HonorCertificationPresenterModule_ProvideContractView$app_releaseFactory(
      HonorCertificationPresenterModule module) {
    this.module = module;
  }

  @Override
  public HonorCertificationListContract.View get() {
    // checkNotNullFromProvides throws NullPointerException on a null view, so the presenter
    // constructor never receives null from this path.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  public static HonorCertificationPresenterModule_ProvideContractView$app_releaseFactory create(
      HonorCertificationPresenterModule module) {
    return new HonorCertificationPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * Proxies {@link @Provides HonorCertificationPresenterModule#provideView()}.
   */
  public static HonorCertificationListContract.View proxyProvideView(
      HonorCertificationPresenterModule instance) {
    // A static equivalent of get that takes the module directly and applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
