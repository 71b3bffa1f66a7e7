/*
 * Builds SendLocationPresenter instances from three providers: the view goes to the constructor,
 * then the Application and the repository are set as fields. get pulls a fresh value from each
 * provider on every call. The static newInstance does only the constructor step, which the
 * component uses before it runs its own field injection.
 */
package com.evratix.thinksnsplus.modules.chat.location.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendLocationPresenter_Factory implements Factory<SendLocationPresenter> {
  private final Provider<SendLocationContract.View> viewProvider;

  private final Provider<Application> ApplicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public SendLocationPresenter_Factory(Provider<SendLocationContract.View> viewProvider,
      Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.ApplicationProvider = ApplicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Each call returns a new presenter and asks every provider again, so any sharing between
  // instances comes only from the providers passed in.
  @Override
  public SendLocationPresenter get() {
    SendLocationPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, ApplicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SendLocationPresenter_Factory create(
      Provider<SendLocationContract.View> viewProvider, Provider<Application> ApplicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new SendLocationPresenter_Factory(viewProvider, ApplicationProvider, repositoryProvider);
  }

  // Leaves the application and the repository unset, so callers must inject them afterward.
  public static SendLocationPresenter newInstance(SendLocationContract.View view) {
    return new SendLocationPresenter(view);
  }
}
