/*
 * Creates the detail presenter. The view goes to the constructor. Then the application, the setup
 * hook, the base dynamic repository and the activities repository are set in that order. The
 * activities repository is written straight to the presenter's public lateinit field, not through
 * a members injector.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivitiesDetailPresenter_Factory implements Factory<ActivitiesDetailPresenter> {
  private final Provider<ActivitiesDetailContract.View> rootViewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ActivitiesRepository> repositoryProvider;

  public ActivitiesDetailPresenter_Factory(Provider<ActivitiesDetailContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivitiesDetailPresenter get() {
    // The view is the only constructor argument, so the constructor cannot use the fields set
    // below.
    ActivitiesDetailPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set and before either repository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Until this line runs, reading repository throws, because a Kotlin lateinit property has not
    // been initialized yet.
    instance.repository = repositoryProvider.get();
    return instance;
  }

  public static ActivitiesDetailPresenter_Factory create(Provider<ActivitiesDetailContract.View> rootViewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    return new ActivitiesDetailPresenter_Factory(rootViewProvider, applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  /**
   * Returns a presenter with none of the fields set.
   */
  public static ActivitiesDetailPresenter newInstance(ActivitiesDetailContract.View rootView) {
    return new ActivitiesDetailPresenter(rootView);
  }
}
