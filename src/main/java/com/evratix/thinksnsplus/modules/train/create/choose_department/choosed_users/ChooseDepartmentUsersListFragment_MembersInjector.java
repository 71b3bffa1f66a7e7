/*
 * Puts a ChooseDepartmentUsersListPresenter into the mChooseDepartmentListPresenter field of a
 * ChooseDepartmentUsersListFragment. injectMembers takes one presenter from the stored provider
 * and passes it to the static helper. DaggerChooseDepartmentUsersListComponent skips injectMembers
 * and calls that helper directly with its own cached presenter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentUsersListFragment_MembersInjector implements MembersInjector<ChooseDepartmentUsersListFragment> {
  private final Provider<ChooseDepartmentUsersListPresenter> presenterProvider;

  public ChooseDepartmentUsersListFragment_MembersInjector(
      Provider<ChooseDepartmentUsersListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseDepartmentUsersListFragment> create(
      Provider<ChooseDepartmentUsersListPresenter> presenterProvider) {
    return new ChooseDepartmentUsersListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentUsersListFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider given to create.
    injectChooseDepartmentListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users.ChooseDepartmentUsersListFragment.mChooseDepartmentListPresenter")
  public static void injectChooseDepartmentListPresenter(ChooseDepartmentUsersListFragment instance,
      ChooseDepartmentUsersListPresenter chooseDepartmentListPresenter) {
    // This is a plain field write, so the fragment's field must be non-final and reachable from
    // this package.
    instance.mChooseDepartmentListPresenter = chooseDepartmentListPresenter;
  }
}
