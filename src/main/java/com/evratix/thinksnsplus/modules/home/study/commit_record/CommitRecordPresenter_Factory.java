/*
 * Produces a new CommitRecordPresenter on each get. The view from contractViewProvider goes into
 * the constructor. Then the Application is set, setup runs, and the BaseDynamicRepository,
 * KownledgeRepository and UpLoadRepository are set in that order. This matches
 * CommitRecordPresenter_MembersInjector.injectMembers step for step. The static newInstance runs
 * only the constructor, so anyone using it has to inject the fields afterwards, as
 * DaggerCommitRecordComponent does.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommitRecordPresenter_Factory implements Factory<CommitRecordPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<CommitRecordContract.View> contractViewProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  /**
   * The parameter order is view, Application, base repository, knowledge repository, upload
   * repository; create relies on this same order.
   */
  public CommitRecordPresenter_Factory(Provider<CommitRecordContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
        this.contractViewProvider = contractViewProvider;
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
      }

  @Override
  public CommitRecordPresenter get() {
    // The view is required by the constructor, so it is fetched before any field is set.
    CommitRecordPresenter instance = newInstance(contractViewProvider.get());
    // The Application must be in place before the setup call on the next line.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    // The AppBasePresenter field is set before the two CommitRecordPresenter fields.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    CommitRecordPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    // The upload repository is set last; like the others, it comes from one Provider.get per
    // presenter.
    CommitRecordPresenter_MembersInjector.injectMUpLoadRepository(instance, upLoadRepositoryProvider.get());
    return instance;
  }

  public static CommitRecordPresenter_Factory create(
      Provider<CommitRecordContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new CommitRecordPresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, upLoadRepositoryProvider);
  }

  /**
   * Only the constructor runs here, so the returned presenter has no Application or repositories
   * yet.
   */
  public static CommitRecordPresenter newInstance(CommitRecordContract.View contractView) {
    return new CommitRecordPresenter(contractView);
  }
}
