/*
 * Exposes ChooseDepartmentTypePresenterModule.provideView as a Provider of the type-list view.
 * DaggerChooseDepartmentTypeListComponent passes it to the presenter factory, which reads it once
 * for each presenter it builds. get goes through provideListView, so each get asks the module
 * again.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseDepartmentTypePresenterModule_ProvideListViewFactory implements Factory<ChooseDepartmentTypeListContract.View> {
  /**
   * Supplied once through create and kept for the life of this factory.
   */
  private final ChooseDepartmentTypePresenterModule module;

  public ChooseDepartmentTypePresenterModule_ProvideListViewFactory(
      ChooseDepartmentTypePresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseDepartmentTypeListContract.View get() {
    return provideListView(module);
  }

  public static ChooseDepartmentTypePresenterModule_ProvideListViewFactory create(
      ChooseDepartmentTypePresenterModule module) {
    return new ChooseDepartmentTypePresenterModule_ProvideListViewFactory(module);
  }

  public static ChooseDepartmentTypeListContract.View provideListView(
      ChooseDepartmentTypePresenterModule instance) {
    // The provideView result passes through Preconditions.checkNotNullFromProvides before use.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
