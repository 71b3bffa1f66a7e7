/*
 * Injects every non-constructor member of an existing ChooseDepartmentTypeListPresenter. The
 * inherited Application, setup call and BaseDynamicRepository go through the base injectors, then
 * mTrainRepository goes through this class's own static helper.
 * ChooseDepartmentTypeListPresenter_Factory reuses that helper after construction, so both paths
 * set the TrainRepository the same way. No view provider is held because the view enters only
 * through the constructor.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypeListPresenter_MembersInjector implements MembersInjector<ChooseDepartmentTypeListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseDepartmentTypeListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  public static MembersInjector<ChooseDepartmentTypeListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseDepartmentTypeListPresenter_MembersInjector(applicationProvider, baseRepositoryProvider, trainRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentTypeListPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider.get());
    // Running this on a presenter that already went through the factory calls setup again. It also
    // overwrites both repositories with new provider results.
    injectTrainRepository(instance, trainRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.list.ChooseDepartmentTypeListPresenter.mTrainRepository")
  public static void injectTrainRepository(ChooseDepartmentTypeListPresenter instance,
      TrainRepository trainRepository) {
    // This is a direct field write, so mTrainRepository must be non-private and non-final for it
    // to compile.
    instance.mTrainRepository = trainRepository;
  }
}
