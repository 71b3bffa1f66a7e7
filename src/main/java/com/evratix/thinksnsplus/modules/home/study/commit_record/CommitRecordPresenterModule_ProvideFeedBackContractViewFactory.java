/*
 * Supplies the CommitRecordContract.View held by a CommitRecordPresenterModule. Both get and the
 * static proxy call the module's provideView. DaggerCommitRecordComponent uses the proxy directly,
 * without making a factory instance.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommitRecordPresenterModule_ProvideFeedBackContractViewFactory implements Factory<CommitRecordContract.View> {
  private final CommitRecordPresenterModule module;

  public CommitRecordPresenterModule_ProvideFeedBackContractViewFactory(
      CommitRecordPresenterModule module) {
    // The module is kept, and its provideView is called again on each get.
    this.module = module;
  }

  @Override
  public CommitRecordContract.View get() {
    return proxyProvideFeedBackContractView(module);
  }

  public static CommitRecordPresenterModule_ProvideFeedBackContractViewFactory create(
      CommitRecordPresenterModule module) {
    return new CommitRecordPresenterModule_ProvideFeedBackContractViewFactory(module);
  }

  public static CommitRecordContract.View proxyProvideFeedBackContractView(
      CommitRecordPresenterModule instance) {
    // A null from provideView fails here with NullPointerException instead of being passed to the
    // CommitRecordPresenter constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
