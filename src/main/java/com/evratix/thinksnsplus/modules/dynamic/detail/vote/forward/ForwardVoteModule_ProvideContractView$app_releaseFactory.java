/*
 * Supplies the ForwardVoteContract.View held by a ForwardVoteModule. get() and the static proxy
 * both call the module's provideView on every use, so nothing is cached.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForwardVoteModule_ProvideContractView$app_releaseFactory implements Factory<ForwardVoteContract.View> {
  private final ForwardVoteModule module;

  public ForwardVoteModule_ProvideContractView$app_releaseFactory(ForwardVoteModule module) {
    this.module = module;
  }

  @Override
  public ForwardVoteContract.View get() {
    return proxyProvideContractView(module);
  }

  public static ForwardVoteModule_ProvideContractView$app_releaseFactory create(
      ForwardVoteModule module) {
    return new ForwardVoteModule_ProvideContractView$app_releaseFactory(module);
  }

  public static ForwardVoteContract.View proxyProvideContractView(ForwardVoteModule instance) {
    // checkNotNullFromProvides throws if provideView returns null, so callers never receive a null
    // view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
