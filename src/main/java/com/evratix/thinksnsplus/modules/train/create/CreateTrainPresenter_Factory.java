/*
 * Builds a CreateTrainPresenter from five providers. The constructor takes the view, and then the
 * Application, the setup step, the dynamic repository and the train and upload repositories are
 * filled in. Every get call pulls a fresh value from each provider and returns a new presenter.
 * Sharing one presenter instance has to come from whatever wraps this factory, such as the
 * DoubleCheck in DaggerCreateTrainComponent. The field setters come from the two base-class
 * injectors and CreateTrainPresenter_MembersInjector, so this factory and that injector apply the
 * same steps.
 */
package com.evratix.thinksnsplus.modules.train.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateTrainPresenter_Factory implements Factory<CreateTrainPresenter> {
  /**
   * Supplies the constructor's view. In DaggerCreateTrainComponent this is the module factory,
   * which calls the module on every get.
   */
  private final Provider<CreateTrainContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public CreateTrainPresenter_Factory(Provider<CreateTrainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  @Override
  public CreateTrainPresenter get() {
    // Order matters: BasePresenter members are set first, then AppBasePresenter, then this class's
    // repositories. The method run by injectSetup therefore sees the Application but not yet the
    // train or upload repositories.
    CreateTrainPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    CreateTrainPresenter_MembersInjector.injectTrainRepository(instance, trainRepositoryProvider.get());
    CreateTrainPresenter_MembersInjector.injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry used by DaggerCreateTrainComponent.initialize. Storing the providers calls none
   * of them, so nothing is resolved until get.
   */
  public static CreateTrainPresenter_Factory create(Provider<CreateTrainContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new CreateTrainPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, upLoadRepositoryProvider);
  }

  /**
   * Only the constructor runs here. A presenter from this method has no Application or
   * repositories until something like CreateTrainPresenter_MembersInjector.injectMembers fills
   * them.
   */
  public static CreateTrainPresenter newInstance(CreateTrainContract.View view) {
    return new CreateTrainPresenter(view);
  }
}
