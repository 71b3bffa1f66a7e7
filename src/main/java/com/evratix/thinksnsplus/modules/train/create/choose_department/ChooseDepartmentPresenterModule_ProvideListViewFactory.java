/*
 * Turns ChooseDepartmentPresenterModule.provideView into a provider of the list view. get calls
 * the module method each time and passes the result through a not-null check.
 * DaggerChooseDepartmentListComponent feeds this provider to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseDepartmentPresenterModule_ProvideListViewFactory implements Factory<ChooseDepartmentListContract.View> {
  private final ChooseDepartmentPresenterModule module;

  public ChooseDepartmentPresenterModule_ProvideListViewFactory(
      ChooseDepartmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseDepartmentListContract.View get() {
    return provideListView(module);
  }

  public static ChooseDepartmentPresenterModule_ProvideListViewFactory create(
      ChooseDepartmentPresenterModule module) {
    return new ChooseDepartmentPresenterModule_ProvideListViewFactory(module);
  }

  public static ChooseDepartmentListContract.View provideListView(
      ChooseDepartmentPresenterModule instance) {
    // checkNotNullFromProvides throws if provideView returns null, so the presenter never receives
    // a null view along this path.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
