/*
 * Fills the inherited members of a HonorBadgeListPresenter that already exists: the Application,
 * then a setup call, then the BaseDynamicRepository. These are the same member steps as
 * HonorBadgeListPresenter_Factory.get, without the constructor, which fits a presenter made by a
 * bare constructor such as createPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge;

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
public final class HonorBadgeListPresenter_MembersInjector implements MembersInjector<HonorBadgeListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public HonorBadgeListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  // Holds the two providers and calls neither one until injectMembers runs.
  public static MembersInjector<HonorBadgeListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new HonorBadgeListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  // Each call asks both providers again. Running it twice on one presenter calls injectSetup again
  // and replaces both injected values.
  @Override
  public void injectMembers(HonorBadgeListPresenter instance) {
    // Keeps the factory's order, so setup sees the Application already set and the repository
    // still unset.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }
}
