/*
 * Wraps VoteRecordDetailPresenterModule.provideView() in a Factory, giving the component a
 * provider for the detail list view. It holds only the module and calls it on demand, rejecting a
 * null view.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VoteRecordDetailPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<VoteRecordDetailListContract.View> {
  private final VoteRecordDetailPresenterModule module;

  public VoteRecordDetailPresenterModule_ProvideContractView$app_releaseFactory(
      VoteRecordDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public VoteRecordDetailListContract.View get() {
    // There is no caching. Each get() calls provideView() again, so whether the view instance is
    // reused is decided by the module.
    return proxyProvideContractView(module);
  }

  public static VoteRecordDetailPresenterModule_ProvideContractView$app_releaseFactory create(
      VoteRecordDetailPresenterModule module) {
    return new VoteRecordDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
  }

  /** Proxies {@link VoteRecordDetailPresenterModule#provideView()}. */
  public static VoteRecordDetailListContract.View proxyProvideContractView(
      VoteRecordDetailPresenterModule instance) {
    // If provideView() yields null, this throws NullPointerException, so the presenter constructor
    // is never passed a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
