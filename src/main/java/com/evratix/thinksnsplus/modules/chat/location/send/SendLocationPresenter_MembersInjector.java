/*
 * Fills the Application and repository fields of an existing SendLocationPresenter without
 * constructing it. create wraps two providers, and injectMembers reads them on each call and runs
 * the same three steps as the factory's get. It leaves the view untouched, because only the
 * constructor takes it.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import android.app.Application;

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
public final class SendLocationPresenter_MembersInjector implements MembersInjector<SendLocationPresenter> {
  private final Provider<Application> ApplicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  // The providers are stored, not called, so nothing is fetched until injectMembers runs.
  public SendLocationPresenter_MembersInjector(Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.ApplicationProvider = ApplicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Returns the interface type, so callers only see injectMembers.
  public static MembersInjector<SendLocationPresenter> create(
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new SendLocationPresenter_MembersInjector(ApplicationProvider, repositoryProvider);
  }

  // Each call takes fresh values from the providers. injectSetup runs after the application is
  // set, matching the factory and the component.
  @Override
  public void injectMembers(SendLocationPresenter instance) {
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectApplication(instance, ApplicationProvider.get());
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
  }
}
