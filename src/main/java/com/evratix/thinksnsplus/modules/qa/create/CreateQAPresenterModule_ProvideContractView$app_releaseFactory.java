/*
 * Dagger factory that supplies the create-question contract view from a CreateQAPresenterModule.
 * get() and the static provideContractView$app_release both defer to the module's provider, so a
 * component can use either the factory instance or the static path.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateQAPresenterModule_ProvideContractView$app_releaseFactory implements Factory<CreateQAContract.View> {
  private final CreateQAPresenterModule module;

  public CreateQAPresenterModule_ProvideContractView$app_releaseFactory(CreateQAPresenterModule module) {
    this.module = module;
  }

  @Override
  public CreateQAContract.View get() {
    return provideContractView$app_release(module);
  }

  public static CreateQAPresenterModule_ProvideContractView$app_releaseFactory create(
      CreateQAPresenterModule module) {
    return new CreateQAPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  public static CreateQAContract.View provideContractView$app_release(CreateQAPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView$app_release());
  }
}
