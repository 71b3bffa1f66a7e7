/*
 * Builds a CircleAnnouncementPresenter from four providers. The view goes in through the
 * constructor via newInstance. get() then sets the application, runs injectSetup, and adds the
 * dynamic and circle repositories through the members injectors. Each call to get() asks every
 * provider afresh and returns a new presenter, so two calls share objects only if the providers
 * themselves return shared ones.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleAnnouncementPresenter_Factory implements Factory<CircleAnnouncementPresenter> {
  private final Provider<CircleAnnouncementContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public CircleAnnouncementPresenter_Factory(
      Provider<CircleAnnouncementContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  @Override
  public CircleAnnouncementPresenter get() {
    // The view is fixed at construction. injectSetup runs after the application is set but
    // before either repository is. Keep this order the same as in the members injector and the
    // component.
    CircleAnnouncementPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    CircleAnnouncementPresenter_MembersInjector.injectMBaseCircleRepository(instance, circleRepositoryProvider.get());
    return instance;
  }

  public static CircleAnnouncementPresenter_Factory create(
      Provider<CircleAnnouncementContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new CircleAnnouncementPresenter_Factory(viewProvider, applicationProvider, dynamicRepositoryProvider, circleRepositoryProvider);
  }

  /**
   * DaggerCircleAnnouncementComponent calls this static entry with the module's view and then
   * injects members itself, instead of calling get().
   */
  public static CircleAnnouncementPresenter newInstance(
      CircleAnnouncementContract.View view) {
    return new CircleAnnouncementPresenter(view);
  }
}
