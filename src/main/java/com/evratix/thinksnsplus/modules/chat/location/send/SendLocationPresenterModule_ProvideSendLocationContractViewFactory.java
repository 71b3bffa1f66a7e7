/*
 * Dagger factory for the send-location view. Each get() asks the wrapped module for its view
 * through the static proxy. The proxy throws if the module returns null, so consumers never
 * receive a null view. The constructor and create only wrap the module and cache nothing, so
 * repeated calls return whatever the module currently holds.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendLocationPresenterModule_ProvideSendLocationContractViewFactory implements Factory<SendLocationContract.View> {
  private final SendLocationPresenterModule module;

  public SendLocationPresenterModule_ProvideSendLocationContractViewFactory(SendLocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public SendLocationContract.View get() {
    return proxyProvideSendLocationContractView(module);
  }

  public static SendLocationPresenterModule_ProvideSendLocationContractViewFactory create(SendLocationPresenterModule module) {
    return new SendLocationPresenterModule_ProvideSendLocationContractViewFactory(module);
  }

  public static SendLocationContract.View proxyProvideSendLocationContractView(SendLocationPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendLocationContractView());
  }
}
