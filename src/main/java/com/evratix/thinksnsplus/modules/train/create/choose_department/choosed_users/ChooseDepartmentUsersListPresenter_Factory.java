/*
 * Builds a ChooseDepartmentUsersListPresenter from three providers. get constructs the presenter
 * with the view through newInstance. It then sets the inherited members in a fixed order: the
 * Application, then the setup call, then the BaseDynamicRepository.
 * DaggerChooseDepartmentUsersListComponent wraps this factory in DoubleCheck, so get runs at most
 * once per component.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentUsersListPresenter_Factory implements Factory<ChooseDepartmentUsersListPresenter> {
  private final Provider<ChooseDepartmentUsersListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public ChooseDepartmentUsersListPresenter_Factory(
      Provider<ChooseDepartmentUsersListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseDepartmentUsersListPresenter get() {
    // Only the view goes through the constructor. The application and repository are set
    // afterwards, so the constructor cannot use them.
    ChooseDepartmentUsersListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup runs after the application is set and before the repository is set, so setup
    // sees the application but not yet the repository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ChooseDepartmentUsersListPresenter_Factory create(
      Provider<ChooseDepartmentUsersListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new ChooseDepartmentUsersListPresenter_Factory(viewProvider, applicationProvider, repositoryProvider);
  }

  /**
   * Constructs the presenter with no member injection at all. A caller that uses it directly gets
   * a presenter without application or repository.
   */
  public static ChooseDepartmentUsersListPresenter newInstance(
      ChooseDepartmentUsersListContract.View view) {
    return new ChooseDepartmentUsersListPresenter(view);
  }
}
