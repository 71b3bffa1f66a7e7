/*
 * Wires the train check-in code screen. The builder collects a TrainCheckInCodeModule and an
 * AppComponent, and initialize chains providers from them. The view comes from the module, the
 * Application and ServiceManager come from the AppComponent through two adapter providers, the
 * ServiceManager feeds a BaseDynamicRepository factory, and all three feed the presenter factory.
 * inject then places the cached presenter into the activity.
 */
package com.evratix.thinksnsplus.modules.train.checkin_qr;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerTrainCheckInCodeComponent implements TrainCheckInCodeComponent {
  private Provider<TrainCheckInCodeContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainCheckInCodePresenter> trainCheckInCodePresenterProvider;

  private DaggerTrainCheckInCodeComponent(TrainCheckInCodeModule trainCheckInCodeModuleParam,
      AppComponent appComponentParam) {
    initialize(trainCheckInCodeModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving the presenter
   * line up would hand null providers to its factory.
   */
  private void initialize(final TrainCheckInCodeModule trainCheckInCodeModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = TrainCheckInCodeModule_ProvideScanCodeContractViewFactory.create(trainCheckInCodeModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // This provider is not wrapped in DoubleCheck, unlike the presenter's.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck memoizes the factory, so the first get builds the presenter and later gets on
    // this component return that same one.
    this.trainCheckInCodePresenterProvider = DoubleCheck.provider(TrainCheckInCodePresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(TrainCheckInCodeActivity activity) {
    injectTrainCheckInCodeActivity(activity);
  }

  @CanIgnoreReturnValue
  private TrainCheckInCodeActivity injectTrainCheckInCodeActivity(TrainCheckInCodeActivity instance) {
    // Providers are lazy, so this get is where the chain actually runs, including the AppComponent
    // lookups.
    BaseActivity_MembersInjector.injectPresenter(instance, trainCheckInCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TrainCheckInCodeModule module;

    private AppComponent component;

    private Builder() {
    }

    public Builder module(TrainCheckInCodeModule module) {
      // A null module fails here with a NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public TrainCheckInCodeComponent build() {
      // Each check throws IllegalStateException naming the class if its builder method was never
      // called.
      Preconditions.checkBuilderRequirement(module, TrainCheckInCodeModule.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerTrainCheckInCodeComponent(module, component);
    }
  }

  /**
   * Asks the AppComponent on every get and throws if it returns null.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
