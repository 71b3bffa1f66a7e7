/*
 * Builds TrainCheckInCodePresenter instances: get constructs one with the current view, then sets
 * the Application, calls injectSetup and sets the BaseDynamicRepository. Each get builds a new
 * presenter, so caching comes only from the DoubleCheck wrapper in the component.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainCheckInCodePresenter_Factory implements Factory<TrainCheckInCodePresenter> {
  private final Provider<TrainCheckInCodeContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public TrainCheckInCodePresenter_Factory(Provider<TrainCheckInCodeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrainCheckInCodePresenter get() {
    // Construction must come first, since the member injections below write into this instance.
    TrainCheckInCodePresenter instance = newPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The order is Application, injectSetup, repository, the same as in
    // TrainCheckInCodePresenter_MembersInjector; keep the two in step.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TrainCheckInCodePresenter_Factory create(
      Provider<TrainCheckInCodeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new TrainCheckInCodePresenter_Factory(viewProvider, applicationProvider, repositoryProvider);
  }

  /**
   * Calls only the constructor, with no member injection.
   */
  public static TrainCheckInCodePresenter newPresenter(TrainCheckInCodeContract.View rootView) {
    return new TrainCheckInCodePresenter(rootView);
  }
}
