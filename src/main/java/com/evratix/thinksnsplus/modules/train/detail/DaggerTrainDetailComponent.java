/*
 * Wires the train detail screen. A builder takes the presenter module and the app-wide component.
 * initialize links providers for the view, the application, the service manager, the base dynamic
 * and train repositories, and a cached presenter. inject sets that presenter on a
 * TrainDetailActivity through the base activity's injector. Because the presenter provider is
 * wrapped in DoubleCheck, every inject on one component instance supplies the same presenter.
 */
package com.evratix.thinksnsplus.modules.train.detail;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerTrainDetailComponent implements TrainDetailComponent {
  /**
   * This view provider reads TrainDetailPresenterModule, and the presenter receives it as an
   * ActivitiesDetailContract.View.
   */
  private Provider<ActivitiesDetailContract.View> activitiesView;

  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepository;

  private Provider<TrainRepository> trainRepository;

  private Provider<TrainDetailPresenter> presenter;

  /**
   * Private, so the Builder and its checks are the only way in.
   */
  private DaggerTrainDetailComponent(TrainDetailPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {

    initialize(presenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TrainDetailPresenterModule presenterModuleParam,
      final AppComponent appComponentParam) {
    // The view comes from the module given to the builder, so the presenter is tied to the view
    // that module holds.
    this.activitiesView = TrainDetailPresenterModule_ProvideContractViewFactory.create(presenterModuleParam);
    this.application = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManager = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);
    // Both repositories are built from the one serviceManager provider, which reads the app
    // component each time it is asked.
    this.trainRepository = TrainRepository_Factory.create(serviceManager);
    // DoubleCheck builds the presenter on the first get and returns that same object afterwards.
    // For example, injecting twice through one component reuses one presenter.
    this.presenter = DoubleCheck.provider(TrainDetailPresenter_Factory.create(activitiesView, application, baseDynamicRepository, trainRepository));
  }

  @Override
  public void inject(TrainDetailActivity trainDetailActivity) {
    injectTrainDetailActivity(trainDetailActivity);
  }

  @CanIgnoreReturnValue
  private TrainDetailActivity injectTrainDetailActivity(TrainDetailActivity instance) {
    // The presenter field lives in the base activity, so its injector does the write. The first
    // call here triggers the whole chain of providers behind the presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Both setters throw on null, and build throws if either was left unset, so initialize always
   * gets a module and an app component.
   */
  public static final class Builder {
    private TrainDetailPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder trainDetailPresenterModule(TrainDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TrainDetailComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, TrainDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrainDetailComponent(presenterModule, appComponent);
    }
  }

  /**
   * Wraps the app component's Application accessor as a Provider that calls the accessor on each
   * get.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the app component throws here instead of being injected into the presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // Rejects a null service manager before the repository factories receive it.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
