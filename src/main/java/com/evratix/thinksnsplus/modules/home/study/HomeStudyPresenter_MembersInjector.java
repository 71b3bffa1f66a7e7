/*
 * Fills the injected fields of an existing HomeStudyPresenter. It sets the Application and runs
 * setup at the BasePresenter level, sets the BaseDynamicRepository at the AppBasePresenter level,
 * and then sets its own KownledgeRepository and TrainRepository. injectMembers pulls each value
 * from its Provider. The two static setters let DaggerHomeStudyComponent and
 * HomeStudyPresenter_Factory set those own fields with values they already hold. The view is a
 * constructor argument and is not handled here.
 */
package com.evratix.thinksnsplus.modules.home.study;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeStudyPresenter_MembersInjector implements MembersInjector<HomeStudyPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  /**
   * Each Provider is kept and queried again on every injectMembers call.
   */
  public HomeStudyPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
        this.trainRepositoryProvider = trainRepositoryProvider;
      }

  public static MembersInjector<HomeStudyPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new HomeStudyPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, trainRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeStudyPresenter instance) {
    // Superclass fields go first: the Application, then setup, then the AppBasePresenter
    // repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup is called after the Application is set, so it runs with that field already filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The presenter's own fields are set last, each from a fresh Provider.get call.
    injectKownledgeRepository(instance, kownledgeRepositoryProvider.get());
    injectMTrainRepository(instance, trainRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.study.HomeStudyPresenter.kownledgeRepository")
  public static void injectKownledgeRepository(HomeStudyPresenter instance,
      KownledgeRepository kownledgeRepository) {
    // The value is written straight to the field with no null check, so the field must be visible
    // from this package.
    instance.kownledgeRepository = kownledgeRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.study.HomeStudyPresenter.mTrainRepository")
  public static void injectMTrainRepository(HomeStudyPresenter instance,
      TrainRepository mTrainRepository) {
    // The same direct write as above, for the train repository field; a null is stored as given.
    instance.mTrainRepository = mTrainRepository;
  }
}
