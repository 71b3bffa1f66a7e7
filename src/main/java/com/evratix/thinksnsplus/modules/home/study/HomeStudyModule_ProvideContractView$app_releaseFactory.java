/*
 * Supplies HomeStudyModule's provideView result as a NormalContract.View. Both get and the static
 * proxy read from the module, and DaggerHomeStudyComponent calls the proxy directly.
 */
package com.evratix.thinksnsplus.modules.home.study;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomeStudyModule_ProvideContractView$app_releaseFactory implements Factory<NormalContract.View> {
  private final HomeStudyModule module;

  public HomeStudyModule_ProvideContractView$app_releaseFactory(HomeStudyModule module) {
    this.module = module;
  }

  @Override
  public NormalContract.View get() {
    return proxyProvideContractView(module);
  }

  public static HomeStudyModule_ProvideContractView$app_releaseFactory create(HomeStudyModule module) {
    return new HomeStudyModule_ProvideContractView$app_releaseFactory(module);
  }

  public static NormalContract.View proxyProvideContractView(HomeStudyModule instance) {
    // A null from provideView fails here with NullPointerException before it can reach the
    // presenter's constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
