/*
 * Turns ChooseDepartmentUsersPresenterModule.provideView into a Provider of the list view.
 * DaggerChooseDepartmentUsersListComponent feeds that Provider to the presenter factory as its
 * constructor argument. get delegates to the static provideListView, so the module is asked again
 * on every get.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseDepartmentUsersPresenterModule_ProvideListViewFactory implements Factory<ChooseDepartmentUsersListContract.View> {
  /**
   * The module is kept by reference. It is supplied once, through create.
   */
  private final ChooseDepartmentUsersPresenterModule module;

  public ChooseDepartmentUsersPresenterModule_ProvideListViewFactory(
      ChooseDepartmentUsersPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseDepartmentUsersListContract.View get() {
    return provideListView(module);
  }

  public static ChooseDepartmentUsersPresenterModule_ProvideListViewFactory create(
      ChooseDepartmentUsersPresenterModule module) {
    return new ChooseDepartmentUsersPresenterModule_ProvideListViewFactory(module);
  }

  public static ChooseDepartmentUsersListContract.View provideListView(
      ChooseDepartmentUsersPresenterModule instance) {
    // The module's provideView result passes through Preconditions.checkNotNullFromProvides before it reaches the
    // presenter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
