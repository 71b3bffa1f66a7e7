/*
 * Performs the member-injection half for an already constructed DynamicPresenter. It sets the
 * Application, runs the setup hook and sets BaseDynamicRepository, which is the same sequence
 * DynamicPresenter_Factory.get applies after construction.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicPresenter_MembersInjector implements MembersInjector<DynamicPresenter> {
  // Each injectMembers call invokes get once on each provider, so injecting the same presenter
  // twice fetches both values again.
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public DynamicPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
  }

  public static MembersInjector<DynamicPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
    return new DynamicPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DynamicPresenter instance) {
    // The order must match the factory: Application before setup, and setup before the repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
  }
}
