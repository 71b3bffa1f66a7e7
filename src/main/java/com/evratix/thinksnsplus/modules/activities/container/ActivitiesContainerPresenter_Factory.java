/*
 * Creates ActivitiesContainerPresenter instances from four providers: the container view, the
 * Application, a BaseDynamicRepository and an ActivitiesRepository. get constructs the presenter
 * with the view, then sets its members in a fixed order. The order is the application, the setup
 * injection, the dynamic repository and, last, the activities repository.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivitiesContainerPresenter_Factory implements Factory<ActivitiesContainerPresenter> {
  private final Provider<ActivitiesMainContract.ContainerView> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ActivitiesRepository> repositoryProvider;

  public ActivitiesContainerPresenter_Factory(Provider<ActivitiesMainContract.ContainerView> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivitiesContainerPresenter get() {
    // Each get asks every provider again, so whether instances are shared depends on the providers
    // passed to create.
    ActivitiesContainerPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the application is set but before either repository is set, so the
    // setup step cannot use the repositories.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    ActivitiesContainerPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ActivitiesContainerPresenter_Factory create(Provider<ActivitiesMainContract.ContainerView> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    return new ActivitiesContainerPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  /**
   * Builds the presenter without any members; a caller must still inject them, as get does.
   */
  public static ActivitiesContainerPresenter newInstance(ActivitiesMainContract.ContainerView rootView) {
    return new ActivitiesContainerPresenter(rootView);
  }
}
