/*
 * Dagger factory that builds a fully wired AppendixListPresenter. It stores one provider per
 * dependency. get() constructs the presenter from the view and then fills inherited and own fields
 * through the static setters of BasePresenter_MembersInjector, AppBasePresenter_MembersInjector
 * and AppendixListPresenter_MembersInjector. Every get() call builds a new presenter; any caching
 * is added by the caller, as DaggerAppendixPresenterComponent does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.appendix.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DownloadAppendixtTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppendixListPresenter_Factory implements Factory<AppendixListPresenter> {
  /**
   * Supplies the view passed to the constructor; only this dependency goes through the
   * constructor, and the rest are set as fields afterwards.
   */
  private final Provider<AppendixListContract.View> contractViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  private final Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider;

  public AppendixListPresenter_Factory(Provider<AppendixListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider,
      Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider) {
    this.contractViewProvider = contractViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
    this.downloadAppendixtTaskBeanGreenDaoProvider = downloadAppendixtTaskBeanGreenDaoProvider;
  }

  @Override
  public AppendixListPresenter get() {
    // The presenter exists only with its view here; its injected fields are still unset until the
    // following lines run.
    AppendixListPresenter instance = newInstance(contractViewProvider.get());
    // Base-class members come first: the application is set, then injectSetup runs with no
    // provider value, before any subclass field is assigned.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // These four setters are the same static methods
    // AppendixListPresenter_MembersInjector.injectMembers uses, so both paths fill the same
    // fields.
    AppendixListPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    AppendixListPresenter_MembersInjector.injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    AppendixListPresenter_MembersInjector.injectSearchHistoryBeanGreenDao(instance, searchHistoryBeanGreenDaoProvider.get());
    AppendixListPresenter_MembersInjector.injectDownloadAppendixtTaskBeanGreenDao(instance, downloadAppendixtTaskBeanGreenDaoProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the generated component; it only stores the providers and calls
   * none of them.
   */
  public static AppendixListPresenter_Factory create(
      Provider<AppendixListContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider,
      Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider) {
    return new AppendixListPresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, upLoadRepositoryProvider, searchHistoryBeanGreenDaoProvider, downloadAppendixtTaskBeanGreenDaoProvider);
  }

  /**
   * Builds the presenter with no fields injected; callers must inject its members themselves.
   */
  public static AppendixListPresenter newInstance(AppendixListContract.View contractView) {
    return new AppendixListPresenter(contractView);
  }
}
