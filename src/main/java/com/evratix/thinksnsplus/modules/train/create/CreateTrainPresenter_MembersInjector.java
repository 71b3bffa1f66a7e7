/*
 * Fills the injectable fields of an already constructed CreateTrainPresenter in the same sequence
 * as CreateTrainPresenter_Factory.get. The Application and setup step come from BasePresenter, the
 * dynamic repository from AppBasePresenter, and then the train and upload repositories are set.
 * The factory also calls this class's static setters directly, so changing a setter changes both
 * paths. The setters assign the presenter's fields directly from this package, so those fields
 * cannot be private.
 */
package com.evratix.thinksnsplus.modules.train.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateTrainPresenter_MembersInjector implements MembersInjector<CreateTrainPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  private final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public CreateTrainPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
  }

  public static MembersInjector<CreateTrainPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider,
      Provider<UpLoadRepository> upLoadRepositoryProvider) {
    return new CreateTrainPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, upLoadRepositoryProvider);
  }

  /**
   * Unlike the factory, this neither constructs the presenter nor touches its view; it only
   * overwrites fields. Calling it twice on one presenter therefore swaps in newly provided
   * repositories and runs setup again.
   */
  @Override
  public void injectMembers(CreateTrainPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectTrainRepository(instance, trainRepositoryProvider.get());
    injectUpLoadRepository(instance, upLoadRepositoryProvider.get());
  }

  /**
   * Writes mTrianRepository, the field named in the annotation, and stores null as given with no
   * check.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.CreateTrainPresenter.mTrianRepository")
  public static void injectTrainRepository(CreateTrainPresenter instance,
      TrainRepository trainRepository) {
    instance.mTrianRepository = trainRepository;
  }

  /**
   * Writes mUpLoadRepository with no null check. This is the last step of both injection paths.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.CreateTrainPresenter.mUpLoadRepository")
  public static void injectUpLoadRepository(CreateTrainPresenter instance,
      UpLoadRepository upLoadRepository) {
    instance.mUpLoadRepository = upLoadRepository;
  }
}
