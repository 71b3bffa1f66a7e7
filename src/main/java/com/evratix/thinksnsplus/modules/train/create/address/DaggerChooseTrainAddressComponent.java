/*
 * Wires the address-picking screen. A ChooseTrainAddressPresenterModule supplies the view, and an
 * AppComponent supplies the Application and ServiceManager; these feed the dynamic and train
 * repository factories and then the presenter factory. Injecting a ChooseTrainAddressActivity sets
 * its presenter from a DoubleCheck-wrapped provider. The first inject on a component builds the
 * presenter, and later injects on the same component reuse it. Construction only links providers,
 * so neither the module nor the AppComponent is called until that first presenter request.
 */
package com.evratix.thinksnsplus.modules.train.create.address;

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
public final class DaggerChooseTrainAddressComponent implements ChooseTrainAddressComponent {
  private Provider<ChooseTrainAddressContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  private Provider<ChooseTrainAddressPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build after both arguments have been checked.
   */
  private DaggerChooseTrainAddressComponent(ChooseTrainAddressPresenterModule module,
      AppComponent component) {
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current field values. serviceManagerProvider therefore has to be
   * set before the two repository factories, and all four inputs before the presenter factory;
   * reordering would pass null providers along.
   */
  private void initialize(final ChooseTrainAddressPresenterModule module,
      final AppComponent component) {
    this.viewProvider = ChooseTrainAddressPresenterModule_ProvideContractView$app_releaseFactory.create(module);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(component);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(component);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);
    this.presenterProvider = DoubleCheck.provider(ChooseTrainAddressPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider));
  }

  @Override
  public void inject(ChooseTrainAddressActivity activity) {
    injectChooseTrainAddressActivity(activity);
  }

  /**
   * Sets only the presenter on the activity and returns the same instance. The return value can be
   * ignored, as inject does.
   */
  @CanIgnoreReturnValue
  private ChooseTrainAddressActivity injectChooseTrainAddressActivity(
      ChooseTrainAddressActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChooseTrainAddressPresenterModule module;

    private AppComponent component;

    private Builder() {
    }

    public Builder chooseTrainAddressPresenterModule(ChooseTrainAddressPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Both setters must have been called. A missing one gives IllegalStateException here, while a
     * null argument has already failed in the setter.
     */
    public ChooseTrainAddressComponent build() {
      Preconditions.checkBuilderRequirement(module, ChooseTrainAddressPresenterModule.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerChooseTrainAddressComponent(module, component);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent component;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(component.Application());
    }
  }

  /**
   * Delegates to AppComponent.serviceManager on every get and throws NullPointerException on null.
   * Both repository factories depend on this provider.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent component;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(component.serviceManager());
    }
  }
}
