/*
 * Adapts TrainCheckInCodeModule.provideView to a Factory: get and the static provideView both call
 * the module and throw through checkNotNullFromProvides if it returns null. create makes one
 * factory per module, which the component does once in its initialize.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TrainCheckInCodeModule_ProvideScanCodeContractViewFactory implements Factory<TrainCheckInCodeContract.View> {
  private final TrainCheckInCodeModule module;

  public TrainCheckInCodeModule_ProvideScanCodeContractViewFactory(TrainCheckInCodeModule module) {
    this.module = module;
  }

  @Override
  public TrainCheckInCodeContract.View get() {
    return provideView(module);
  }

  public static TrainCheckInCodeModule_ProvideScanCodeContractViewFactory create(
      TrainCheckInCodeModule module) {
    return new TrainCheckInCodeModule_ProvideScanCodeContractViewFactory(module);
  }

  public static TrainCheckInCodeContract.View provideView(TrainCheckInCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
