/*
 * Creates UserRankListPresenter instances for the component. get() builds the presenter from the
 * view, then fills in the fields it inherits: first the Application, then the setup call, then the
 * repository. The same injections are also available on their own in
 * UserRankListPresenter_MembersInjector.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserRankListPresenter_Factory implements Factory<UserRankListPresenter> {
  private final Provider<UserRankListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public UserRankListPresenter_Factory(Provider<UserRankListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRankListPresenter get() {
    // Each call builds a new presenter; DoubleCheck in the component is what keeps a single
    // instance.
    UserRankListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup is called after the Application is injected and before the repository is injected.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UserRankListPresenter_Factory create(
      Provider<UserRankListContract.View> viewProvider, Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new UserRankListPresenter_Factory(viewProvider, applicationProvider, repositoryProvider);
  }

  /**
   * Constructs the presenter without any field injection; its inherited fields stay unset until
   * the injectors run.
   */
  public static UserRankListPresenter newInstance(UserRankListContract.View rootView) {
    return new UserRankListPresenter(rootView);
  }
}
