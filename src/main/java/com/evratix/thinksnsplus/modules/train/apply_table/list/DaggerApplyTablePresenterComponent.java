/*
 * Wires the train apply-table list screen. The Builder supplies the presenter module and the
 * AppComponent, and initialize links the view, Application, ServiceManager and two repository
 * providers into one presenter provider. inject then gives the ApplyTableListFragment that
 * presenter. Both repositories are built from the ServiceManager alone. The presenter provider is
 * cached, so every fragment injected through one component instance receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.train.apply_table.list;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
public final class DaggerApplyTablePresenterComponent implements ApplyTablePresenterComponent {
  private Provider<ApplyTableListContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  private Provider<ApplyTableListPresenter> applyTableListPresenterProvider;

  /**
   * Reached only through Builder.build, after both inputs have been checked.
   */
  private DaggerApplyTablePresenterComponent(ApplyTablePresenterModule applyTablePresenterModuleParam, AppComponent appComponentParam) {

    initialize(applyTablePresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the provider
   * references it is given. The presenter line must stay last.
   */
  private void initialize(final ApplyTablePresenterModule applyTablePresenterModuleParam, final AppComponent appComponentParam) {

    this.provideContractView$app_releaseProvider = ApplyTablePresenterModule_ProvideContractView$app_releaseFactory.create(applyTablePresenterModuleParam);

    // The AppComponent is queried lazily. Application() and serviceManager() run when a dependent
    // get is called, not here.
    this.ApplicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);

    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);

    // DoubleCheck keeps the first presenter and returns it on each later get, so the view from the
    // module is read once per component.
    this.applyTableListPresenterProvider = DoubleCheck.provider(ApplyTableListPresenter_Factory.create(provideContractView$app_releaseProvider, ApplicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider));

  }

  @Override
  public void inject(ApplyTableListFragment mTrainListFragment) {
    injectApplyTableListFragment(mTrainListFragment);
  }

  @CanIgnoreReturnValue
  private ApplyTableListFragment injectApplyTableListFragment(
      ApplyTableListFragment instance) {
    // Calls the fragment injector's static setter directly instead of creating a MembersInjector
    // instance.
    ApplyTableListFragment_MembersInjector.injectMTrainListPresenter(instance, applyTableListPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately, and build fails with an IllegalStateException if either input
   * was never set.
   */
  public static final class Builder {
    private ApplyTablePresenterModule applyTablePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder applyTablePresenterModule(ApplyTablePresenterModule applyTablePresenterModule) {
      this.applyTablePresenterModule = Preconditions.checkNotNull(applyTablePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ApplyTablePresenterComponent build() {
      Preconditions.checkBuilderRequirement(applyTablePresenterModule, ApplyTablePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerApplyTablePresenterComponent(applyTablePresenterModule, appComponent);
    }
  }

  /**
   * Asks the AppComponent for the Application on every get and turns a null result into a
   * NullPointerException.
   */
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

  /**
   * Same bridge for the ServiceManager; its value is read from the AppComponent each time rather
   * than stored.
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
}
