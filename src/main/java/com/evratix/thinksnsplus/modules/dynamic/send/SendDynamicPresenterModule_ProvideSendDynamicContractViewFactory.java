/*
 * Dagger factory that answers each request for SendDynamicContract.View by asking the module
 * through the static proxy. Preconditions.checkNotNullFromProvides turns a null from the module
 * into an exception instead of an injected null. The constructor and create only store the module,
 * and nothing is asked of it until get.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory implements Factory<SendDynamicContract.View> {
  private final SendDynamicPresenterModule module;

  public SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(SendDynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public SendDynamicContract.View get() {
    return proxyProvideSendDynamicContractView(module);
  }

  public static SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory create(SendDynamicPresenterModule module) {
    return new SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(module);
  }

  public static SendDynamicContract.View proxyProvideSendDynamicContractView(SendDynamicPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendDynamicContractView());
  }
}
