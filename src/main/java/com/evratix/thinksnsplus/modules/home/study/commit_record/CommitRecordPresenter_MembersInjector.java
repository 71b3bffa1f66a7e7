/*
 * Fills the injected fields of an existing CommitRecordPresenter. At the BasePresenter level it
 * sets the Application and runs setup, at the AppBasePresenter level it sets the
 * BaseDynamicRepository, and then it sets the presenter's own KownledgeRepository and
 * UpLoadRepository. injectMembers takes each value from a Provider. The static setters let
 * DaggerCommitRecordComponent and CommitRecordPresenter_Factory set the own fields directly, with
 * values they built themselves.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CommitRecordPresenter_MembersInjector implements MembersInjector<CommitRecordPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  /**
   * The Providers are stored and asked again on each injectMembers call, so what each call
   * receives depends on them.
   */
  public CommitRecordPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
      }

  public static MembersInjector<CommitRecordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new CommitRecordPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, upLoadRepositoryProvider);
  }

  @Override
  public void injectMembers(CommitRecordPresenter instance) {
    // The Application comes first, because the setup call right after it runs with the field
    // already set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    // The superclass repository is filled before the subclass fields, following the class
    // hierarchy from the top down.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The two own fields are set last, after the Application, setup and base repository are in
    // place.
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    injectMUpLoadRepository(instance, upLoadRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(CommitRecordPresenter instance,
      KownledgeRepository kownledgeRepository) {
    // The value is assigned directly, without a null check, so this field must be reachable from
    // this package.
    instance.kownledgeRepository = kownledgeRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.study.commit_record.CommitRecordPresenter.mUpLoadRepository")
  public static void injectMUpLoadRepository(CommitRecordPresenter instance,
      UpLoadRepository mUpLoadRepository) {
    // The same direct assignment as above; a null upload repository is stored as given.
    instance.mUpLoadRepository = mUpLoadRepository;
  }
}
