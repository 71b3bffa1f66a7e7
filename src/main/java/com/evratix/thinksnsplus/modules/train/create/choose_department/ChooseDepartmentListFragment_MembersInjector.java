/*
 * Puts a ChooseDepartmentListPresenter into the presenter field of a ChooseDepartmentListFragment.
 * It does this in one of two ways. injectMembers pulls the presenter from the provider held since
 * construction. The static injectMChooseDepartmentListPresenter takes the presenter as an
 * argument, and it is the one DaggerChooseDepartmentListComponent calls.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentListFragment_MembersInjector implements MembersInjector<ChooseDepartmentListFragment> {
  private final Provider<ChooseDepartmentListPresenter> presenterProvider;

  public ChooseDepartmentListFragment_MembersInjector(
      Provider<ChooseDepartmentListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseDepartmentListFragment> create(
      Provider<ChooseDepartmentListPresenter> presenterProvider) {
    return new ChooseDepartmentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentListFragment instance) {
    // The provider is asked again on every call, so whether the fragment gets a shared or a new
    // presenter depends on the provider passed to the constructor.
    injectMChooseDepartmentListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentListFragment.presenter")
  public static void injectMChooseDepartmentListPresenter(
      ChooseDepartmentListFragment instance,
      ChooseDepartmentListPresenter mChooseDepartmentListPresenter) {
    // Plain field write with no null check, so a later call replaces any presenter set before.
    instance.presenter = mChooseDepartmentListPresenter;
  }
}
