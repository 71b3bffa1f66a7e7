/*
 * Builds a CreateActivitiesPresenter from five providers. The view goes to the constructor. Then
 * the application, a setup hook, the base dynamic repository and the two screen-specific
 * repositories are injected in a fixed order. Each get call asks every provider again, so any
 * caching comes from how this factory is wrapped by its caller.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CreateActivitiesPresenter_Factory implements Factory<CreateActivitiesPresenter> {
  private final Provider<CreateActivitiesContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ActivitiesRepository> repositoryProvider;
  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public CreateActivitiesPresenter_Factory(Provider<CreateActivitiesContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  @Override
  public CreateActivitiesPresenter get() {
    // The view is the only constructor argument. Everything else is set on the finished instance,
    // so the constructor cannot use any of the injected fields.
    CreateActivitiesPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs once the application is in place but before any repository is injected. Moving it
    // below would change which fields are already set when it runs.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // These two steps go through the members injector, which writes the presenter's repository
    // fields directly.
    CreateActivitiesPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    CreateActivitiesPresenter_MembersInjector.injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    return instance;
  }

  public static CreateActivitiesPresenter_Factory create(Provider<CreateActivitiesContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ActivitiesRepository> repositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new CreateActivitiesPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, repositoryProvider, upLoadRepositoryProvider);
  }

  /**
   * Builds only the bare presenter. A caller using it directly gets none of the fields below.
   */
  public static CreateActivitiesPresenter newInstance(CreateActivitiesContract.View rootView) {
    return new CreateActivitiesPresenter(rootView);
  }
}
