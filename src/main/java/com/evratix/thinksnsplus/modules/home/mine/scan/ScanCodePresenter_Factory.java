/*
 * Builds ScanCodePresenter objects for Dagger. get() passes the view to the constructor and then
 * fills the injected members in a fixed order: first the base presenter's application and setup
 * call, then the app presenter's dynamic repository, and last the train repository. Each get()
 * makes a new instance and calls every provider once. Caching, where wanted, is left to whatever
 * wraps this factory, as DaggerVipComponent does with DoubleCheck for its own presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  private final Provider<ScanCodeContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<TrainRepository> trainRepositoryProvider;

  public ScanCodePresenter_Factory(Provider<ScanCodeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.trainRepositoryProvider = trainRepositoryProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // Only the view goes through the constructor. The other dependencies are set afterwards, so
    // the instance is not fully wired until the train repository has been assigned below.
    ScanCodePresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // injectSetup takes no provided value; it runs after the application is set and before either
    // repository.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Reuses the static injector method, so the factory path and the members-injector path write
    // the field the same way.
    ScanCodePresenter_MembersInjector.injectTrainRepository(instance, trainRepositoryProvider.get());
    return instance;
  }

  public static ScanCodePresenter_Factory create(Provider<ScanCodeContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<TrainRepository> trainRepositoryProvider) {
    return new ScanCodePresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider);
  }

  // Static so callers can construct without providers; the result has only its view set, and its
  // injected members are still unset.
  public static ScanCodePresenter newInstance(ScanCodeContract.View rootView) {
    return new ScanCodePresenter(rootView);
  }
}
