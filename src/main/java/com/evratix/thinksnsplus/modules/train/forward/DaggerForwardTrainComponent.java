/*
 * Assembles the forwarding screen's objects from a ForwardTrainModule and an AppComponent, then
 * puts a presenter into ForwardTrainActivity. The Builder collects both inputs, and build() checks
 * them before the constructor wires the providers in initialize(). The module supplies the view,
 * and two small adapter classes read Application and ServiceManager from the AppComponent.
 * ServiceManager feeds the repository, and the view, Application and repository all feed the
 * presenter factory. That factory is wrapped so every inject call on one component shares one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.train.forward;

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
public final class DaggerForwardTrainComponent implements ForwardTrainComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<ForwardTrainContract.View> viewProvider;

  private Provider<ForwardTrainPresenter> forwardTrainPresenterProvider;

  /**
   * initialize() runs once, here, and the providers it sets are the component's only state.
   */
  private DaggerForwardTrainComponent(ForwardTrainModule forwardTrainModuleParam,
      AppComponent appComponentParam) {

    initialize(forwardTrainModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ForwardTrainModule forwardTrainModuleParam,
      final AppComponent appComponentParam) {
    // Providers are assigned in dependency order because each factory keeps the provider reference
    // it is given. Moving a line below its consumer would hand that factory a null provider.
    this.viewProvider = ForwardTrainModule_ProvideContractView$app_releaseFactory.create(forwardTrainModuleParam);

    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);

    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);

    // This repository provider is not wrapped in DoubleCheck, so this component does not cache the
    // repository itself.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // DoubleCheck memoizes the first presenter. If two activities are injected from this
    // component, both get the same presenter, and the view provider is asked only once, during
    // that first creation.
    this.forwardTrainPresenterProvider = DoubleCheck.provider(ForwardTrainPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(ForwardTrainActivity activity) {
    injectForwardTrainActivity(activity);
  }

  @CanIgnoreReturnValue
  private ForwardTrainActivity injectForwardTrainActivity(ForwardTrainActivity instance) {
    // This call resolves the shared presenter, creating it on the first call, and hands it to the
    // base activity's injector.
    BaseActivity_MembersInjector.injectPresenter(instance, forwardTrainPresenterProvider.get());
    return instance;
  }

  /**
   * A fresh Builder comes only from builder(), and each setter replaces any earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ForwardTrainModule forwardTrainModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once with a NullPointerException, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder forwardTrainModule(ForwardTrainModule forwardTrainModule) {
      // The same immediate null check applies to the module.
      this.forwardTrainModule = Preconditions.checkNotNull(forwardTrainModule);
      return this;
    }

    public ForwardTrainComponent build() {
      // Both inputs are required, and the module is checked first. A setter that was never called
      // makes build() throw IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(forwardTrainModule, ForwardTrainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForwardTrainComponent(forwardTrainModule, appComponent);
    }
  }

  /**
   * This class adapts AppComponent.Application() to a Provider. It calls the component on every
   * get() and keeps nothing.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if the AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  /**
   * The same pass-through for serviceManager(), with the same null check on each get().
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
