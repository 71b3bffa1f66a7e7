/*
 * Creates ActivitiesListPresenter objects for Dagger. It calls the constructor with the view, then
 * fills the injected fields in order from BasePresenter through AppBasePresenter to this class.
 * Every get() returns a new presenter. Sharing a single one per fragment depends on the
 * DoubleCheck wrapper in the component.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivitiesListPresenter_Factory implements Factory<ActivitiesListPresenter> {
  private final Provider<ActivitiesListContract.View> rootViewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ActivitiesRepository> repositoryProvider;

  public ActivitiesListPresenter_Factory(Provider<ActivitiesListContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivitiesListPresenter get() {
    ActivitiesListPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is injected and before the subclass repository exists.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    instance.repository = repositoryProvider.get();
    return instance;
  }

  public static ActivitiesListPresenter_Factory create(Provider<ActivitiesListContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    return new ActivitiesListPresenter_Factory(rootViewProvider, applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  public static ActivitiesListPresenter newInstance(ActivitiesListContract.View rootView) {
    return new ActivitiesListPresenter(rootView);
  }
}
