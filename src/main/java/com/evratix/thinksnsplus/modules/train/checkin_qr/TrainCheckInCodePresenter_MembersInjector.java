/*
 * Injects members into an existing TrainCheckInCodePresenter: it sets the Application, calls
 * injectSetup, then sets the BaseDynamicRepository, pulling each value from its provider at call
 * time. The presenter factory repeats these steps itself rather than calling this class.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainCheckInCodePresenter_MembersInjector implements MembersInjector<TrainCheckInCodePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public TrainCheckInCodePresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TrainCheckInCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new TrainCheckInCodePresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(TrainCheckInCodePresenter instance) {
    // The view is not set here; it reaches the presenter only through its constructor.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
  }
}
