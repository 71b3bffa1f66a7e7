/*
 * Sets the injectable members of a TrainDetailPresenter that already exists. These are the
 * application and setup step from the base presenter, the base dynamic repository from the
 * app-level presenter base, and its own mTranRepository field. The providers are read on every
 * injectMembers call. TrainDetailPresenter_Factory also calls the static injectTranRepository, so
 * both paths write that field the same way.
 */
package com.evratix.thinksnsplus.modules.train.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainDetailPresenter_MembersInjector implements MembersInjector<TrainDetailPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<TrainRepository> trainRepository;

  public TrainDetailPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<TrainRepository> trainRepository) {
    this.application = application;
    this.baseDynamicRepository = baseDynamicRepository;
    this.trainRepository = trainRepository;
  }

  public static MembersInjector<TrainDetailPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<TrainRepository> trainRepository) {
    return new TrainDetailPresenter_MembersInjector(application, baseDynamicRepository, trainRepository);
  }

  @Override
  public void injectMembers(TrainDetailPresenter instance) {
    // Parent-class members go first, the base presenter before the app base presenter, and the
    // class's own field goes last.
    BasePresenter_MembersInjector.injectApplication(instance, application.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepository.get());
    injectTranRepository(instance, trainRepository.get());
  }

  /**
   * The field is assigned directly, so it has to stay visible from this package. The annotation
   * names the field being written.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.detail.TrainDetailPresenter.mTranRepository")
  public static void injectTranRepository(TrainDetailPresenter instance,
      TrainRepository trainRepository) {
    instance.mTranRepository = trainRepository;
  }
}
