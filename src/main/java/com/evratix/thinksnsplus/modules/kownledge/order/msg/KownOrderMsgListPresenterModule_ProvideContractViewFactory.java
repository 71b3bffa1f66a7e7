/*
 * Dagger factory over one module instance. Each get call goes through the static
 * provideContractView, which asks the module again for the view. Nothing is cached here; the
 * module returns the view it was built with.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class KownOrderMsgListPresenterModule_ProvideContractViewFactory implements Factory<KownOrderMsgListContract.View> {
  private final KownOrderMsgListPresenterModule module;

  public KownOrderMsgListPresenterModule_ProvideContractViewFactory(KownOrderMsgListPresenterModule module) {
    this.module = module;
  }

  @Override
  public KownOrderMsgListContract.View get() {
    return provideContractView(module);
  }

  public static KownOrderMsgListPresenterModule_ProvideContractViewFactory create(KownOrderMsgListPresenterModule module) {
    return new KownOrderMsgListPresenterModule_ProvideContractViewFactory(module);
  }

  /**
   * Lets callers that hold only a module get the view; if the module returns null, this throws
   * instead of returning it.
   */
  public static KownOrderMsgListContract.View provideContractView(KownOrderMsgListPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
