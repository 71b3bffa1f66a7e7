/*
 * Creates a HonorBadgeListPresenter in two phases. First the view goes to the constructor; then
 * the Application, a setup call and the BaseDynamicRepository are applied to inherited members.
 * Each get builds a new presenter and asks every provider again. Any caching comes from whoever
 * wraps this factory, as the component does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge;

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
public final class HonorBadgeListPresenter_Factory implements Factory<HonorBadgeListPresenter> {
  private final Provider<HonorBadgeListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public HonorBadgeListPresenter_Factory(
      Provider<HonorBadgeListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public HonorBadgeListPresenter get() {
    // The constructor runs first, so the view is already set before any member step.
    HonorBadgeListPresenter instance = new HonorBadgeListPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the Application is set and before the repository is, so anything it
    // triggers sees the Application but not yet the repository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    return instance;
  }

  // Only stores the providers and calls none of them, so creating the factory does no work.
  public static HonorBadgeListPresenter_Factory create(
      Provider<HonorBadgeListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new HonorBadgeListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /** Proxies {@link HonorBadgeListPresenter#HonorBadgeListPresenter(HonorBadgeListContract.View)}. */
  public static HonorBadgeListPresenter createPresenter(HonorBadgeListContract.View view) {
    // Builds a bare presenter. Unlike get, it injects nothing, so the Application and the
    // repository stay unset until HonorBadgeListPresenter_MembersInjector is run on it.
    return new HonorBadgeListPresenter(view);
  }
}
