/*
 * Creates a ChooseTrainAddressPresenter from four providers. It passes the view to the
 * constructor, then sets the Application, runs the setup step, and sets the dynamic and train
 * repositories. The steps mirror CreateTrainPresenter_Factory without the upload repository. Every
 * get returns a new presenter built from fresh provider calls; reuse of one instance comes from
 * the DoubleCheck wrapper in DaggerChooseTrainAddressComponent.
 */
package com.evratix.thinksnsplus.modules.train.create.address;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChooseTrainAddressPresenter_Factory implements Factory<ChooseTrainAddressPresenter> {
  /**
   * Queried once per get, before any field is set, because the view is a constructor argument.
   */
  private final Provider<ChooseTrainAddressContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ChooseTrainAddressPresenter_Factory(Provider<ChooseTrainAddressContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public ChooseTrainAddressPresenter get() {
    // Base classes are filled before the subclass. The Application and injectSetup come first,
    // so that method cannot rely on the train repository, which is set last.
    ChooseTrainAddressPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    ChooseTrainAddressPresenter_MembersInjector.injectTrainRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers and queries none of them until get. This lets the component
   * finish its wiring before anything is built.
   */
  public static ChooseTrainAddressPresenter_Factory create(
      Provider<ChooseTrainAddressContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ChooseTrainAddressPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  /**
   * Returns a presenter that has only its view. The other fields stay unset until get or
   * ChooseTrainAddressPresenter_MembersInjector fills them.
   */
  public static ChooseTrainAddressPresenter newInstance(ChooseTrainAddressContract.View view) {
    return new ChooseTrainAddressPresenter(view);
  }
}
