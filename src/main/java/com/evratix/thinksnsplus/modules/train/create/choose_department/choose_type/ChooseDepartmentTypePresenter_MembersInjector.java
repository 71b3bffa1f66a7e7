/*
 * Fills the base presenter fields of an existing ChooseDepartmentTypePresenter: the application,
 * then the setup call, then the BaseDynamicRepository. It has no field setter of its own and only
 * delegates to BasePresenter_MembersInjector and AppBasePresenter_MembersInjector.
 * ChooseDepartmentTypePresenter_Factory.get repeats the same three calls itself instead of using
 * this class.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypePresenter_MembersInjector implements MembersInjector<ChooseDepartmentTypePresenter> {
  /**
   * Both providers are read on every injectMembers call, so a single injector can serve many
   * presenters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ChooseDepartmentTypePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ChooseDepartmentTypePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ChooseDepartmentTypePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentTypePresenter instance) {
    // The application is set before injectSetup runs, and the factory follows the same order.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    // Runs last, after setup. A new repository value overwrites any repository the presenter
    // already held.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
  }
}
