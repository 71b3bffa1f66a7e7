/*
 * Builds an online course list presenter: the view goes into the constructor, after which the
 * Application, a setup call, the dynamic repository, the knowledge repository and the search
 * history store are applied in that order. The subclass fields are set through the static helpers
 * of the presenter's MembersInjector, while the sequence itself repeats that class's
 * injectMembers. The component memoizes this factory, so get() normally runs once per component.
 */
package com.evratix.thinksnsplus.modules.online_course.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnlineCourseListPresenter_Factory implements Factory<OnlineCourseListPresenter> {
  private final Provider<OnlineCourseListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  public OnlineCourseListPresenter_Factory(
      Provider<OnlineCourseListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.searchHistoryBeanGreenDaoProvider = searchHistoryBeanGreenDaoProvider;
  }

  @Override
  public OnlineCourseListPresenter get() {
    // Only the view reaches the constructor; the other four dependencies are assigned afterwards,
    // so the constructor cannot depend on them.
    OnlineCourseListPresenter instance = newOnlineCourseListPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Placed after the Application and before the repositories and the store, so the setup step
    // acts on a presenter whose later fields are not yet injected.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    // The knowledge repository is assigned before the search history store, the same order that
    // injectMembers uses.
    OnlineCourseListPresenter_MembersInjector.injectKownledgeRepository(
        instance, kownledgeRepositoryProvider.get());
    OnlineCourseListPresenter_MembersInjector.injectSearchHistoryBeanGreenDao(
        instance, searchHistoryBeanGreenDaoProvider.get());
    return instance;
  }

  public static OnlineCourseListPresenter_Factory create(
      Provider<OnlineCourseListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider) {
    return new OnlineCourseListPresenter_Factory(
        viewProvider,
        applicationProvider,
        dynamicRepositoryProvider,
        kownledgeRepositoryProvider,
        searchHistoryBeanGreenDaoProvider);
  }

  /**
   * Creates a bare presenter from a view, with none of the four members or the setup step applied.
   */
  public static OnlineCourseListPresenter newOnlineCourseListPresenter(
      OnlineCourseListContract.View view) {
    return new OnlineCourseListPresenter(view);
  }
}
