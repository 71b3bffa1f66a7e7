/*
 * Builds a TrainDetailPresenter in two stages. The view goes in through the constructor, and then
 * the application, a setup call, the base dynamic repository and the train repository are set as
 * members. Each dependency comes from its own provider, read once per get. create only stores the
 * providers, so no object is built until get is called.
 */
package com.evratix.thinksnsplus.modules.train.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainDetailPresenter_Factory implements Factory<TrainDetailPresenter> {
  private final Provider<ActivitiesDetailContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public TrainDetailPresenter_Factory(Provider<ActivitiesDetailContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public TrainDetailPresenter get() {
    // The instance must exist before any member can be written, so the constructor comes first.
    TrainDetailPresenter instance = newInstance(viewProvider.get());
    // This uses the same steps and order as TrainDetailPresenter_MembersInjector.injectMembers. A
    // member added to one path needs adding to the other.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The train repository is written last, into the mTranRepository field, through the static
    // helper shared with the members injector.
    TrainDetailPresenter_MembersInjector.injectTranRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  public static TrainDetailPresenter_Factory create(
      Provider<ActivitiesDetailContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new TrainDetailPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Runs only the constructor. The result still lacks the application, setup and both
   * repositories.
   */
  public static TrainDetailPresenter newInstance(ActivitiesDetailContract.View view) {
    return new TrainDetailPresenter(view);
  }
}
