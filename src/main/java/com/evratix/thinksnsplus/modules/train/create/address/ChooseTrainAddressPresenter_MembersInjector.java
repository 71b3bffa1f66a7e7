/*
 * Sets the injectable fields of an existing ChooseTrainAddressPresenter without constructing it.
 * The Application and setup step come from BasePresenter, the dynamic repository from
 * AppBasePresenter, and mTrainRepository is set last. ChooseTrainAddressPresenter_Factory.get
 * calls the same static setter, so both paths fill the train repository the same way. The direct
 * assignment from this package means mTrainRepository cannot be private.
 */
package com.evratix.thinksnsplus.modules.train.create.address;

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
public final class ChooseTrainAddressPresenter_MembersInjector implements MembersInjector<ChooseTrainAddressPresenter> {
  /**
   * Read on each injectMembers call, not at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseTrainAddressPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  public static MembersInjector<ChooseTrainAddressPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseTrainAddressPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Each run draws new values from all three providers and overwrites existing fields. The train
   * repository is set last, after setup has already run.
   */
  @Override
  public void injectMembers(ChooseTrainAddressPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectTrainRepository(instance, trainRepositoryProvider.get());
  }

  /**
   * Stores the given repository as is, null included, with no check before the assignment.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.train.create.address.ChooseTrainAddressPresenter.mTrainRepository")
  public static void injectTrainRepository(ChooseTrainAddressPresenter instance,
      TrainRepository trainRepository) {
    instance.mTrainRepository = trainRepository;
  }
}
