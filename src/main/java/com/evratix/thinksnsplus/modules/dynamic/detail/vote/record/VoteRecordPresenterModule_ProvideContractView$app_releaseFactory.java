/*
 * Adapts VoteRecordPresenterModule.provideView() to a Factory so the component can pass the view
 * as a provider. Any result the module returns is passed on; a null result causes an exception.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VoteRecordPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<VoteRecordListContract.View> {
  private final VoteRecordPresenterModule module;

  public VoteRecordPresenterModule_ProvideContractView$app_releaseFactory(
      VoteRecordPresenterModule module) {
    this.module = module;
  }

  @Override
  public VoteRecordListContract.View get() {
    // Does no caching. provideView() is called on every get(), so whether the same view comes back
    // each time depends on the module.
    return proxyProvideContractView(module);
  }

  public static VoteRecordPresenterModule_ProvideContractView$app_releaseFactory create(
      VoteRecordPresenterModule module) {
    return new VoteRecordPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /** Proxies {@link VoteRecordPresenterModule#provideView()}. */
  public static VoteRecordListContract.View proxyProvideContractView(
      VoteRecordPresenterModule instance) {
    // Throws NullPointerException if provideView() returns null, so the presenter constructor
    // never receives a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
