/*
 * Applies TrainListPresenter's member injections to an existing instance without constructing it.
 * injectMembers resolves its four providers and applies, in order, the application, the setup
 * call, the dynamic repository, the train repository and the search-history store.
 * TrainListPresenter_Factory.get() follows that same sequence and calls the two static setters
 * here directly. The view is not covered, since it arrives only through the constructor.
 */
package com.evratix.thinksnsplus.modules.train.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainListPresenter_MembersInjector implements MembersInjector<TrainListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  /**
   * The providers are kept as given, and none of them is resolved until injectMembers runs.
   */
  public TrainListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
    this.searchHistoryBeanGreenDaoImplProvider = searchHistoryBeanGreenDaoImplProvider;
  }

  public static MembersInjector<TrainListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider) {
    return new TrainListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, searchHistoryBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(TrainListPresenter instance) {
    // Every call resolves the providers again. Injecting one instance twice overwrites its fields
    // and repeats setup.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup is called before the three repository fields are set, so at that point it sees only
    // the application.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectMTrainRepository(instance, trainRepositoryProvider.get());
    injectMSearchHistoryBeanGreenDao(instance, searchHistoryBeanGreenDaoImplProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package. The annotation names
   * the exact field this setter targets.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.list.TrainListPresenter.mTrainRepository")
  public static void injectMTrainRepository(TrainListPresenter instance,
      TrainRepository mTrainRepository) {
    instance.mTrainRepository = mTrainRepository;
  }

  /**
   * The search-history store is written the same way. No null check happens here, so the value is
   * stored exactly as given.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.list.TrainListPresenter.mSearchHistoryBeanGreenDao")
  public static void injectMSearchHistoryBeanGreenDao(TrainListPresenter instance,
      SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao) {
    instance.mSearchHistoryBeanGreenDao = mSearchHistoryBeanGreenDao;
  }
}
