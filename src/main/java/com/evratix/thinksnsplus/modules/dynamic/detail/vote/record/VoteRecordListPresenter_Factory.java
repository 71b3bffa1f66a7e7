/*
 * Builds a VoteRecordListPresenter in two phases. First the constructor receives the view; then
 * the Application is injected, injectSetup runs, and the BaseDynamicRepository is injected, in
 * that order. Each get() constructs a new presenter and calls get() on all three providers; any
 * sharing happens only where a caller memoizes this factory, as the component does with
 * DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordListPresenter_Factory
    implements Factory<VoteRecordListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<VoteRecordListContract.View> contractViewProvider;

  public VoteRecordListPresenter_Factory(
      Provider<VoteRecordListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public VoteRecordListPresenter get() {
    // The view is fetched first because the constructor needs it. Members are set afterwards, so
    // the constructor cannot see the application or the repository.
    VoteRecordListPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Runs after the application is set and before the repository is set, so anything it does can
    // use the application but not the repository injected here.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  public static VoteRecordListPresenter_Factory create(
      Provider<VoteRecordListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new VoteRecordListPresenter_Factory(
        contractViewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Only constructs the presenter. A caller using this directly gets an instance with no
   * application, no setup call and no repository.
   */
  public static VoteRecordListPresenter newInstance(VoteRecordListContract.View view) {
    return new VoteRecordListPresenter(view);
  }
}
