/*
 * Adapts DynamicPresenterModule to a Provider of DynamicContract.View. Both get and the static
 * provideView call module.provideView(), and checkNotNullFromProvides throws NullPointerException
 * when it returns null. A module built with a null view therefore fails when the presenter is
 * first created.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicPresenterModule_ProvideDynamicContractViewFactory implements Factory<DynamicContract.View> {
  private final DynamicPresenterModule module;

  public DynamicPresenterModule_ProvideDynamicContractViewFactory(
      DynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicContract.View get() {
    return provideView(module);
  }

  public static DynamicPresenterModule_ProvideDynamicContractViewFactory create(
      DynamicPresenterModule module) {
    return new DynamicPresenterModule_ProvideDynamicContractViewFactory(module);
  }

  public static DynamicContract.View provideView(DynamicPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
