/*
 * Supplies the ApplyTableListContract.View by asking the ApplyTablePresenterModule for it. get
 * defers to the static provideContractView, which calls provideView on every request and throws a
 * NullPointerException if it returns null.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplyTablePresenterModule_ProvideContractView$app_releaseFactory implements Factory<ApplyTableListContract.View> {
  private final ApplyTablePresenterModule module;

  public ApplyTablePresenterModule_ProvideContractView$app_releaseFactory(
      ApplyTablePresenterModule module) {
    this.module = module;
  }

  @Override
  public ApplyTableListContract.View get() {
    return provideContractView(module);
  }

  public static ApplyTablePresenterModule_ProvideContractView$app_releaseFactory create(
      ApplyTablePresenterModule module) {
    return new ApplyTablePresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * Static so it can be called without a factory instance; no result is cached here.
   */
  public static ApplyTableListContract.View provideContractView(
      ApplyTablePresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
