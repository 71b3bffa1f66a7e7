/*
 * Builds a ChooseDepartmentListPresenter from four providers. The view goes into the constructor,
 * and then the application, a setup call, a BaseDynamicRepository and a TrainRepository are
 * applied to the new object. get runs that whole sequence on every call and returns a new
 * presenter each time. create only stores the providers, and newInstance only runs the
 * constructor. DaggerChooseDepartmentListComponent wraps the result of create in DoubleCheck so
 * that its fragments share one presenter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentListPresenter_Factory implements Factory<ChooseDepartmentListPresenter> {
  /**
   * Each of these providers is read once per get call and never at construction time.
   */
  private final Provider<ChooseDepartmentListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseDepartmentListPresenter_Factory(
      Provider<ChooseDepartmentListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public ChooseDepartmentListPresenter get() {
    // The constructor receives only the view. The application, injectSetup and both repositories
    // are applied after it returns, so the constructor cannot use them.
    ChooseDepartmentListPresenter instance = newInstance(viewProvider.get());
    // Keeps the order of ChooseDepartmentListPresenter_MembersInjector.injectMembers: application,
    // then injectSetup, then the base repository, then mTrainRepository.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    ChooseDepartmentListPresenter_MembersInjector.injectMTrainRepository(instance, trainRepositoryProvider.get());
    // The presenter leaves here with every injected field set. Nothing is cached in this class, so
    // two get calls yield two presenters.
    return instance;
  }

  public static ChooseDepartmentListPresenter_Factory create(
      Provider<ChooseDepartmentListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseDepartmentListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Runs the constructor only. A caller using this directly must still apply the application,
   * setup and repositories, for example through ChooseDepartmentListPresenter_MembersInjector.
   */
  public static ChooseDepartmentListPresenter newInstance(
      ChooseDepartmentListContract.View view) {
    return new ChooseDepartmentListPresenter(view);
  }
}
