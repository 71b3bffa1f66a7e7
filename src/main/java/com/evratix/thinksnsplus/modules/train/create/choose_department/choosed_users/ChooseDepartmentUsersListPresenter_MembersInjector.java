/*
 * Fills the inherited members of a ChooseDepartmentUsersListPresenter that is already constructed.
 * It repeats the three steps that ChooseDepartmentUsersListPresenter_Factory.get runs after
 * construction. It holds no view provider because the view enters only through the constructor.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choosed_users;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentUsersListPresenter_MembersInjector implements MembersInjector<ChooseDepartmentUsersListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public ChooseDepartmentUsersListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChooseDepartmentUsersListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new ChooseDepartmentUsersListPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentUsersListPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup sits between the two field writes, in the same order the factory uses.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider.get());
  }
}
