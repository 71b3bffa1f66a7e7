/*
 * Fills the members of an online course list presenter that already exists: the Application and a
 * setup call from the base layer, the dynamic repository from the app layer, then the knowledge
 * repository and the search history store on the subclass. The static helpers at the bottom are
 * shared with the presenter factory, which builds the presenter with its view and then performs
 * the same sequence. A presenter handled only by this class never receives a view from here.
 */
package com.evratix.thinksnsplus.modules.online_course.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseListPresenter_MembersInjector
    implements MembersInjector<OnlineCourseListPresenter> {
  /**
   * The four providers are held for the injector's lifetime and queried each time injectMembers
   * runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  public OnlineCourseListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
  }

  public static MembersInjector<OnlineCourseListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    return new OnlineCourseListPresenter_MembersInjector(
        applicationProvider,
        dynamicRepositoryProvider,
        kownledgeRepositoryProvider,
        searchHistoryBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(OnlineCourseListPresenter instance) {
    // Supertype members come first: the base-class Application and setup, then the app-level
    // repository, then this class's own two fields.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs before either repository or the store is assigned in this call.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    injectSearchHistoryBeanGreenDao(instance, searchHistoryBeanGreenDaoProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(
      OnlineCourseListPresenter instance, KownledgeRepository kownledgeRepository) {
    // Both field writes need the target fields to stay non-private and the presenter to stay in
    // this package; existing values are overwritten without a check.
    instance.kownledgeRepository = kownledgeRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.online_course.list.OnlineCourseListPresenter.mSearchHistoryBeanGreenDao")
  public static void injectSearchHistoryBeanGreenDao(
      OnlineCourseListPresenter instance,
      SearchHistoryBeanGreenDaoImpl searchHistoryBeanGreenDao) {
    // The store instance is assigned as given, with no null check in this helper.
    instance.mSearchHistoryBeanGreenDao = searchHistoryBeanGreenDao;
  }
}
