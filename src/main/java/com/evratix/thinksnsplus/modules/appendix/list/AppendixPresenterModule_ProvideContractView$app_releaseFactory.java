/*
 * Dagger factory that exposes AppendixPresenterModule.provideView() as the
 * AppendixListContract.View dependency. It keeps the module instance and asks it for the view on
 * each get(), adding no caching of its own.
 */
package com.evratix.thinksnsplus.modules.appendix.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppendixPresenterModule_ProvideContractView$app_releaseFactory implements Factory<AppendixListContract.View> {
  private final AppendixPresenterModule module;

  public AppendixPresenterModule_ProvideContractView$app_releaseFactory(
      AppendixPresenterModule module) {
    this.module = module;
  }

  @Override
  public AppendixListContract.View get() {
    return provideContractView(module);
  }

  public static AppendixPresenterModule_ProvideContractView$app_releaseFactory create(
      AppendixPresenterModule module) {
    return new AppendixPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  public static AppendixListContract.View provideContractView(AppendixPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideView() returns null, so the
    // module must be holding a view before the presenter is built.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
