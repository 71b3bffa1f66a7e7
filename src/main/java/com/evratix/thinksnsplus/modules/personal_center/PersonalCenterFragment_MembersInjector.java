/*
 * Sets the presenter field of a PersonalCenterFragment from a presenter provider. The component
 * calls the static injectPersonalCenterPresenter directly, while injectMembers offers the same
 * step through the MembersInjector interface.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
  private final Provider<PersonalCenterPresenter> presenterProvider;

  public PersonalCenterFragment_MembersInjector(Provider<PersonalCenterPresenter> presenterProviderParam) {

    this.presenterProvider = presenterProviderParam;
  }

  public static MembersInjector<PersonalCenterFragment> create(
      Provider<PersonalCenterPresenter> presenterProvider) {
    return new PersonalCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalCenterFragment instance) {
    // Asks the provider on every call, so whether fragments share a presenter depends on the
    // provider passed to create.
    injectPersonalCenterPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment.mPersonalCenterPresenter")
  public static void injectPersonalCenterPresenter(PersonalCenterFragment instance,
      PersonalCenterPresenter mPersonalCenterPresenter) {
    // Writes the field directly, which requires mPersonalCenterPresenter to be accessible from
    // this package.
    instance.mPersonalCenterPresenter = mPersonalCenterPresenter;
  }
}
