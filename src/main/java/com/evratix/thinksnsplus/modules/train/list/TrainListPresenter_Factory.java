/*
 * Builds a TrainListPresenter. The view goes to the constructor, and then the following are
 * applied in this order: the application, a setup call, the dynamic repository, the train
 * repository and the search-history store. Each get() makes a new presenter.
 * DaggerTrainPresenterComponent wraps this factory in DoubleCheck, so within that component get()
 * runs once.
 */
package com.evratix.thinksnsplus.modules.train.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainListPresenter_Factory implements Factory<TrainListPresenter> {
  private final Provider<TrainListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  /**
   * The five providers are only stored here, and none of them is resolved until get().
   */
  public TrainListPresenter_Factory(Provider<TrainListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
    this.searchHistoryBeanGreenDaoImplProvider = searchHistoryBeanGreenDaoImplProvider;
  }

  @Override
  public TrainListPresenter get() {
    // The view is the only constructor argument; everything else is set after construction.
    TrainListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs once the application is in place but before any of the three repository-like
    // fields are set, so it cannot rely on them.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // These two fields belong to TrainListPresenter itself and are set last, after the members it
    // gets from its base classes.
    TrainListPresenter_MembersInjector.injectMTrainRepository(instance, trainRepositoryProvider.get());
    TrainListPresenter_MembersInjector.injectMSearchHistoryBeanGreenDao(instance, searchHistoryBeanGreenDaoImplProvider.get());
    return instance;
  }

  public static TrainListPresenter_Factory create(Provider<TrainListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {
    return new TrainListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, searchHistoryBeanGreenDaoImplProvider);
  }

  /**
   * This uses the constructor only, so the returned presenter has none of its injected members.
   */
  public static TrainListPresenter newInstance(TrainListContract.View rootView) {
    return new TrainListPresenter(rootView);
  }
}
