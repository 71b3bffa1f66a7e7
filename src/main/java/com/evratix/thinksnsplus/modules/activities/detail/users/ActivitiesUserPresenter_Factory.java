/*
 * Builds ActivitiesUserPresenter objects for Dagger. First it runs the view-taking constructor,
 * then it fills the injected fields from the base classes down to the subclass. Each get() builds
 * a fresh presenter from the four providers. Keeping one presenter per screen is left to whoever
 * wraps this factory.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivitiesUserPresenter_Factory implements Factory<ActivitiesUserPresenter> {
  private final Provider<ActivitiesUserContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ActivitiesRepository> repositoryProvider;

  public ActivitiesUserPresenter_Factory(Provider<ActivitiesUserContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivitiesUserPresenter get() {
    ActivitiesUserPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs only after the application has been injected, and before the subclass fields are
    // filled.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Fills the lateinit repository. Reading it before this point throws
    // UninitializedPropertyAccessException.
    ActivitiesUserPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ActivitiesUserPresenter_Factory create(Provider<ActivitiesUserContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider) {
    return new ActivitiesUserPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  public static ActivitiesUserPresenter newInstance(ActivitiesUserContract.View rootView) {
    return new ActivitiesUserPresenter(rootView);
  }
}
