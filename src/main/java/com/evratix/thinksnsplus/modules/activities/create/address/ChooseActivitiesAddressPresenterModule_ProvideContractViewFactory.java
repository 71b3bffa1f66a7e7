/*
 * Factory wrapper around the address module's view provider. Both get and the static method end in
 * a null check on the module's result.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ChooseActivitiesAddressPresenterModule_ProvideContractViewFactory implements Factory<ChooseActivitiesAddressContract.View> {
  /**
   * Kept so that each get call asks this same module again.
   */
  private final ChooseActivitiesAddressPresenterModule module;

  public ChooseActivitiesAddressPresenterModule_ProvideContractViewFactory(ChooseActivitiesAddressPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseActivitiesAddressContract.View get() {
    return provideContractView(module);
  }

  public static ChooseActivitiesAddressPresenterModule_ProvideContractViewFactory create(ChooseActivitiesAddressPresenterModule module) {
    return new ChooseActivitiesAddressPresenterModule_ProvideContractViewFactory(module);
  }

  public static ChooseActivitiesAddressContract.View provideContractView(ChooseActivitiesAddressPresenterModule instance) {
    // A null view from the module throws here at injection, instead of turning up as a null root
    // view inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
