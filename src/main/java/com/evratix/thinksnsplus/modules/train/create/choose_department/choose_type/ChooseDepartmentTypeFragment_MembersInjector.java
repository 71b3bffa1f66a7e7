/*
 * Sets the mChooseDepartmentTypeListPresenter field of a ChooseDepartmentTypeFragment to a
 * ChooseDepartmentTypePresenter. injectMembers takes the presenter from the provider given at
 * construction. The static injectMChooseDepartmentTypeListPresenter takes it as an argument, and
 * it is the method DaggerChooseDepartmentTypeComponent calls.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypeFragment_MembersInjector implements MembersInjector<ChooseDepartmentTypeFragment> {
  private final Provider<ChooseDepartmentTypePresenter> presenterProvider;

  public ChooseDepartmentTypeFragment_MembersInjector(
      Provider<ChooseDepartmentTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseDepartmentTypeFragment> create(
      Provider<ChooseDepartmentTypePresenter> presenterProvider) {
    return new ChooseDepartmentTypeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentTypeFragment instance) {
    // The provider is asked on every call, so the fragment gets a shared or a new presenter
    // depending on that provider.
    injectMChooseDepartmentTypeListPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type.ChooseDepartmentTypeFragment.mChooseDepartmentTypeListPresenter")
  public static void injectMChooseDepartmentTypeListPresenter(
      ChooseDepartmentTypeFragment instance,
      ChooseDepartmentTypePresenter mChooseDepartmentTypeListPresenter) {
    // Direct field write with no null check. A later call replaces the presenter set earlier.
    instance.mChooseDepartmentTypeListPresenter = mChooseDepartmentTypeListPresenter;
  }
}
