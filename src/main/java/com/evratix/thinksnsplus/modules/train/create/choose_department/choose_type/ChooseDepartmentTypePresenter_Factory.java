/*
 * Creates a ChooseDepartmentTypePresenter from three providers. The view goes to the constructor,
 * and then the application, a setup call and a BaseDynamicRepository are applied to the object.
 * get repeats that whole sequence and returns a new presenter on every call. create only stores
 * the providers, and newInstance only runs the constructor. Unlike the list presenter's factory,
 * there is no TrainRepository step.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypePresenter_Factory implements Factory<ChooseDepartmentTypePresenter> {
  /**
   * Each provider is read once per get call and never while the factory is being built.
   */
  private final Provider<ChooseDepartmentTypeContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public ChooseDepartmentTypePresenter_Factory(
      Provider<ChooseDepartmentTypeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public ChooseDepartmentTypePresenter get() {
    // The constructor receives only the view. The application, injectSetup and the base
    // repository come after it returns, so the constructor cannot use them.
    ChooseDepartmentTypePresenter instance = newInstance(viewProvider.get());
    // Keeps the order of ChooseDepartmentTypePresenter_MembersInjector.injectMembers: application,
    // then injectSetup, then the base repository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The presenter is returned fully injected. Sharing one presenter across calls is left to the
    // DoubleCheck wrap in DaggerChooseDepartmentTypeComponent.
    return instance;
  }

  public static ChooseDepartmentTypePresenter_Factory create(
      Provider<ChooseDepartmentTypeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new ChooseDepartmentTypePresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider);
  }

  /**
   * Runs the constructor only. The base presenter fields stay unset unless the caller injects them
   * afterwards.
   */
  public static ChooseDepartmentTypePresenter newInstance(
      ChooseDepartmentTypeContract.View view) {
    return new ChooseDepartmentTypePresenter(view);
  }
}
