/*
 * Dagger members injector that fills the injectable fields of an AppendixListPresenter that
 * already exists. It keeps six providers and, in injectMembers, sets the base presenter's
 * application and setup, the base dynamic repository, then four fields declared on
 * AppendixListPresenter. Its static inject methods are also called directly by
 * AppendixListPresenter_Factory.get(), so construction through the factory and later injection run
 * the same field assignments in the same order.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppendixListPresenter_MembersInjector implements MembersInjector<AppendixListPresenter> {
  /**
   * Feeds BasePresenter_MembersInjector.injectApplication; the view is absent here because the
   * view is set at construction, not by field injection.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  private final Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public AppendixListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider,
      Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
    this.downloadAppendixtTaskBeanGreenDaoProvider = downloadAppendixtTaskBeanGreenDaoProvider;
  }

  public static MembersInjector<AppendixListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider,
      Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider) {
    return new AppendixListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, upLoadRepositoryProvider, searchHistoryBeanGreenDaoProvider, downloadAppendixtTaskBeanGreenDaoProvider);
  }

  /**
   * Each provider's get() is called once per injection, in this order, and an exception from any
   * of them leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(AppendixListPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup takes no provided value and is placed after the application is set, matching the
    // order in AppendixListPresenter_Factory.get().
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    injectSearchHistoryBeanGreenDao(instance, searchHistoryBeanGreenDaoProvider.get());
    injectDownloadAppendixtTaskBeanGreenDao(instance, downloadAppendixtTaskBeanGreenDaoProvider.get());
  }

  /**
   * The annotation records which field this method writes; the method assigns the field directly,
   * so the field cannot be private.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(AppendixListPresenter instance,
      KownledgeRepository kownledgeRepository) {
    instance.kownledgeRepository = kownledgeRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter.mUpLoadRepository")
  public static void injectUpLoadRepository(AppendixListPresenter instance,
      UpLoadRepository mUpLoadRepository) {
    instance.mUpLoadRepository = mUpLoadRepository;
  }

  /**
   * Method name and field name differ (mSearchHistoryBeanGreenDao); renaming the field requires
   * changing this assignment and the annotation string together.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter.mSearchHistoryBeanGreenDao")
  public static void injectSearchHistoryBeanGreenDao(AppendixListPresenter instance,
      SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao) {
    instance.mSearchHistoryBeanGreenDao = mSearchHistoryBeanGreenDao;
  }

  /**
   * Last field set; its value comes from the provider built on the application in
   * DaggerAppendixPresenterComponent.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.appendix.list.AppendixListPresenter.mDownloadAppendixtTaskBeanGreenDaoImpl")
  public static void injectDownloadAppendixtTaskBeanGreenDao(AppendixListPresenter instance,
      DownloadAppendixtTaskBeanGreenDaoImpl mDownloadAppendixtTaskBeanGreenDaoImpl) {
    instance.mDownloadAppendixtTaskBeanGreenDaoImpl = mDownloadAppendixtTaskBeanGreenDaoImpl;
  }
}
