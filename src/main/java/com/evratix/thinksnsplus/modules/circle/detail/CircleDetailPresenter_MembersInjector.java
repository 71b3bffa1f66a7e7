/*
 * Injects the inherited members into a CircleDetailPresenter that already exists, using the same
 * three steps as the factory's get(). First the Application is injected, then the setup hook runs,
 * then the base dynamic repository is set. Constructor arguments are not touched here.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleDetailPresenter_MembersInjector
    implements MembersInjector<CircleDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public CircleDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  public static MembersInjector<CircleDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new CircleDetailPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider);
  }

  /**
   * Each call reads both providers again and repeats the three steps in a fixed order, with setup
   * always running after the Application is injected.
   */
  @Override
  public void injectMembers(CircleDetailPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
  }
}
