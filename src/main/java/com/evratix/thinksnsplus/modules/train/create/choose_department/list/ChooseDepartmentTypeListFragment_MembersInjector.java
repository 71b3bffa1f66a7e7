/*
 * Sets the mChooseDepartmentTypeListPresenter field of a ChooseDepartmentTypeListFragment from a
 * presenter provider. injectMembers takes one presenter from the provider per call.
 * DaggerChooseDepartmentTypeListComponent bypasses injectMembers and calls the static helper
 * directly with its cached presenter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypeListFragment_MembersInjector implements MembersInjector<ChooseDepartmentTypeListFragment> {
  private final Provider<ChooseDepartmentTypeListPresenter> presenterProvider;

  public ChooseDepartmentTypeListFragment_MembersInjector(
      Provider<ChooseDepartmentTypeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseDepartmentTypeListFragment> create(
      Provider<ChooseDepartmentTypeListPresenter> presenterProvider) {
    return new ChooseDepartmentTypeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentTypeListFragment instance) {
    // Each call does a new get, so sharing a presenter across fragments depends on the provider
    // given to create.
    injectChooseDepartmentTypePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.list.ChooseDepartmentTypeListFragment.mChooseDepartmentTypeListPresenter")
  public static void injectChooseDepartmentTypePresenter(ChooseDepartmentTypeListFragment instance,
      ChooseDepartmentTypeListPresenter chooseDepartmentTypePresenter) {
    // This is a plain field write, so the fragment field must be non-final and reachable from this
    // package.
    instance.mChooseDepartmentTypeListPresenter = chooseDepartmentTypePresenter;
  }
}
