/*
 * Fills the injectable fields of a ChooseDepartmentListPresenter that has already been
 * constructed. It sets the application and runs the setup call from the base presenter, sets the
 * BaseDynamicRepository from the app base presenter, and sets the presenter's own
 * mTrainRepository. injectMembers draws each value from the three providers held since
 * construction. The static injectMTrainRepository sets that one field and is reused by
 * ChooseDepartmentListPresenter_Factory.get. Nothing here creates the presenter or supplies its
 * view.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department;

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
public final class ChooseDepartmentListPresenter_MembersInjector implements MembersInjector<ChooseDepartmentListPresenter> {
  /**
   * The providers are queried on each injectMembers call rather than when the injector is built,
   * so one injector can fill many presenters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseDepartmentListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  /**
   * Only bundles the providers. No value is fetched until injectMembers runs.
   */
  public static MembersInjector<ChooseDepartmentListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseDepartmentListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentListPresenter instance) {
    // The application is set before injectSetup runs, and the base class fields before
    // mTrainRepository. The factory follows the same order, so a change here should be matched
    // there.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectMTrainRepository(instance, trainRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.choose_department.ChooseDepartmentListPresenter.mTrainRepository")
  public static void injectMTrainRepository(ChooseDepartmentListPresenter instance,
      TrainRepository mTrainRepository) {
    // Plain assignment with no null check. A second call overwrites the repository set by the
    // first.
    instance.mTrainRepository = mTrainRepository;
  }
}
