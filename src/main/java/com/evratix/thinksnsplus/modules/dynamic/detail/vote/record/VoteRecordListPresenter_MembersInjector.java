/*
 * Performs the member injection of a VoteRecordListPresenter on an instance that already exists,
 * without constructing it. It applies the same three steps, in the same order, as
 * VoteRecordListPresenter_Factory.get(): the Application, then the injectSetup call, then the
 * BaseDynamicRepository. Each injectMembers call asks both providers for a value again.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordListPresenter_MembersInjector
    implements MembersInjector<VoteRecordListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public VoteRecordListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public void injectMembers(VoteRecordListPresenter instance) {
    // The application must be injected before the setup call, and the setup call must come before
    // the repository. This matches the factory, so presenters built either way end up in the same
    // state.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider.get());
  }

  public static MembersInjector<VoteRecordListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new VoteRecordListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }
}
