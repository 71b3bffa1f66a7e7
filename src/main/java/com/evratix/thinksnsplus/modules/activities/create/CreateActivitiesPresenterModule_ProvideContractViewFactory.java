/*
 * Exposes the create module's view as a Factory. Both get and the static provideContractView call
 * the module and reject a null result.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateActivitiesPresenterModule_ProvideContractViewFactory implements Factory<CreateActivitiesContract.View> {
  private final CreateActivitiesPresenterModule module;

  public CreateActivitiesPresenterModule_ProvideContractViewFactory(CreateActivitiesPresenterModule module) {
    this.module = module;
  }

  @Override
  public CreateActivitiesContract.View get() {
    return provideContractView(module);
  }

  public static CreateActivitiesPresenterModule_ProvideContractViewFactory create(CreateActivitiesPresenterModule module) {
    return new CreateActivitiesPresenterModule_ProvideContractViewFactory(module);
  }

  public static CreateActivitiesContract.View provideContractView(CreateActivitiesPresenterModule instance) {
    // If the module returns null, checkNotNullFromProvides throws here at injection time, not
    // later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
