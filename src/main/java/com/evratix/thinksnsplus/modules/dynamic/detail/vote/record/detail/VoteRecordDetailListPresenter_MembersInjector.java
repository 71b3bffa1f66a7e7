/*
 * Injects members into a VoteRecordDetailListPresenter that is already constructed. It follows the
 * same order as VoteRecordDetailListPresenter_Factory.get(): the Application first, then
 * injectSetup, then the BaseDynamicRepository. Every injectMembers call fetches fresh values from
 * both providers, so reuse depends on the providers passed to create().
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VoteRecordDetailListPresenter_MembersInjector
    implements MembersInjector<VoteRecordDetailListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public VoteRecordDetailListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public void injectMembers(VoteRecordDetailListPresenter instance) {
    // This order keeps the setup call after the application and before the repository, matching
    // the factory so both paths leave the presenter in the same state.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider.get());
  }

  public static MembersInjector<VoteRecordDetailListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new VoteRecordDetailListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }
}
