/*
 * Produces ready HomeStudyPresenter instances from five Providers. The view goes into the
 * constructor. After that, the Application, the setup call, the BaseDynamicRepository, the
 * KownledgeRepository and the TrainRepository are set in the same order that
 * HomeStudyPresenter_MembersInjector.injectMembers uses. Every get call builds a new presenter and
 * asks each Provider once. The static newInstance only runs the constructor, so its callers must
 * inject the fields themselves.
 */
package com.evratix.thinksnsplus.modules.home.study;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeStudyPresenter_Factory implements Factory<HomeStudyPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<NormalContract.View> contractViewProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  /**
   * The arguments come in the order view, Application, base repository, knowledge repository,
   * train repository, which differs from the order of the fields; create forwards them in that
   * same order.
   */
  public HomeStudyPresenter_Factory(Provider<NormalContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
        this.contractViewProvider = contractViewProvider;
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
        this.trainRepositoryProvider = trainRepositoryProvider;
      }

  @Override
  public HomeStudyPresenter get() {
    // The view is needed by the constructor, so it is fetched first; until the lines below run,
    // the injected fields stay unset.
    HomeStudyPresenter instance = newInstance(contractViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs only after the Application is in place and before any repository is set.
    BasePresenter_MembersInjector.injectSetup(instance);
    // The superclass field is filled before the two HomeStudyPresenter fields below.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    HomeStudyPresenter_MembersInjector.injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    HomeStudyPresenter_MembersInjector.injectMTrainRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  public static HomeStudyPresenter_Factory create(Provider<NormalContract.View> contractViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new HomeStudyPresenter_Factory(contractViewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Returns a presenter with only its view set; DaggerHomeStudyComponent uses this and then fills
   * the fields itself.
   */
  public static HomeStudyPresenter newInstance(NormalContract.View contractView) {
    return new HomeStudyPresenter(contractView);
  }
}
