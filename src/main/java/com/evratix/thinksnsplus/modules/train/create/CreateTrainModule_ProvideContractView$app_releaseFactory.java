/*
 * Adapts the module's view-supplying method into a provider of CreateTrainContract.View, so the
 * presenter factory can receive the view through a Provider. Nothing is cached here, so each get
 * call asks the module again.
 */
package com.evratix.thinksnsplus.modules.train.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateTrainModule_ProvideContractView$app_releaseFactory implements Factory<CreateTrainContract.View> {
  private final CreateTrainModule module;

  public CreateTrainModule_ProvideContractView$app_releaseFactory(CreateTrainModule module) {
    this.module = module;
  }

  @Override
  public CreateTrainContract.View get() {
    return provideContractView(module);
  }

  public static CreateTrainModule_ProvideContractView$app_releaseFactory create(
      CreateTrainModule module) {
    return new CreateTrainModule_ProvideContractView$app_releaseFactory(module);
  }

  /**
   * Throws a NullPointerException if provideCreateTrainContractView returns null, so the presenter
   * is never constructed with a null view.
   */
  public static CreateTrainContract.View provideContractView(CreateTrainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateTrainContractView());
  }
}
