/*
 * Creates a new DynamicVideoListPresenter on each get, building it from the view and then
 * injecting its members. Nothing is cached here; the component adds caching by wrapping this
 * factory in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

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
public final class DynamicVideoListPresenter_Factory implements Factory<DynamicVideoListPresenter> {
  private final Provider<DynamicVideoListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public DynamicVideoListPresenter_Factory(Provider<DynamicVideoListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DynamicVideoListPresenter get() {
    // Order matters: the application is set before injectSetup runs, and the repository is only
    // set after setup, so setup must not rely on the repository.
    DynamicVideoListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DynamicVideoListPresenter_Factory create(
      Provider<DynamicVideoListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new DynamicVideoListPresenter_Factory(viewProvider, applicationProvider, repositoryProvider);
  }

  // Runs only the constructor; the member injection done in get is skipped.
  public static DynamicVideoListPresenter newInstance(DynamicVideoListContract.View rootView) {
    return new DynamicVideoListPresenter(rootView);
  }
}
