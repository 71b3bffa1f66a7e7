/*
 * Dagger factory for the contract view: get delegates to the static method, which calls the
 * module's provide method on the module it holds.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory implements Factory<PersonalCenterContract.View> {
  private final PersonalCenterPresenterModule module;

  public PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory(PersonalCenterPresenterModule module) {
    this.module = module;
  }

  @Override
  public PersonalCenterContract.View get() {
    return providePersonalCenterContractView(module);
  }

  public static PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory create(PersonalCenterPresenterModule module) {
    return new PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory(module);
  }

  public static PersonalCenterContract.View providePersonalCenterContractView(PersonalCenterPresenterModule instance) {
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalCenterContractView());
  }
}
