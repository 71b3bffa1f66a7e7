/*
 * Builds a ChooseDepartmentTypeListPresenter from four providers. get constructs the presenter
 * with only the view. It then sets the inherited members in order (the Application, the setup
 * call, the BaseDynamicRepository) and finally the presenter's own TrainRepository. Compared with
 * the users-list presenter factory, the TrainRepository is the one extra step.
 * DaggerChooseDepartmentTypeListComponent wraps this factory in DoubleCheck, so get runs at most
 * once per component.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseDepartmentTypeListPresenter_Factory implements Factory<ChooseDepartmentTypeListPresenter> {
  private final Provider<ChooseDepartmentTypeListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseDepartmentTypeListPresenter_Factory(
      Provider<ChooseDepartmentTypeListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public ChooseDepartmentTypeListPresenter get() {
    // The constructor receives only the view, so it cannot use the application or either
    // repository; none of them has been injected yet at that point.
    ChooseDepartmentTypeListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs after the application is set but before both repositories are set.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider.get());
    // The presenter's own field is injected last, after every inherited member.
    ChooseDepartmentTypeListPresenter_MembersInjector.injectTrainRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  public static ChooseDepartmentTypeListPresenter_Factory create(
      Provider<ChooseDepartmentTypeListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseDepartmentTypeListPresenter_Factory(viewProvider, applicationProvider, baseRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Constructs the presenter without any member injection. A caller that uses it directly gets a
   * presenter with no application and no repositories.
   */
  public static ChooseDepartmentTypeListPresenter newInstance(
      ChooseDepartmentTypeListContract.View view) {
    return new ChooseDepartmentTypeListPresenter(view);
  }
}
