/*
 * Exposes ChooseDepartmentTypeModule.provideView as a provider of the type view. Each get calls
 * the module again and rejects a null result. DaggerChooseDepartmentTypeComponent passes this
 * provider to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseDepartmentTypeModule_ProvideListViewFactory implements Factory<ChooseDepartmentTypeContract.View> {
  private final ChooseDepartmentTypeModule module;

  public ChooseDepartmentTypeModule_ProvideListViewFactory(ChooseDepartmentTypeModule module) {
    this.module = module;
  }

  @Override
  public ChooseDepartmentTypeContract.View get() {
    return provideListView(module);
  }

  public static ChooseDepartmentTypeModule_ProvideListViewFactory create(
      ChooseDepartmentTypeModule module) {
    return new ChooseDepartmentTypeModule_ProvideListViewFactory(module);
  }

  public static ChooseDepartmentTypeContract.View provideListView(
      ChooseDepartmentTypeModule instance) {
    // Throws if provideView returns null, so ChooseDepartmentTypePresenter is never built with a
    // null view along this path.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
