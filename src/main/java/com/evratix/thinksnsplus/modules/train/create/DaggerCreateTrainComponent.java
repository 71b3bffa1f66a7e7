/*
 * Wires the create-train screen so that injecting a CreateTrainActivity hands it a
 * CreateTrainPresenter. The Application and ServiceManager come from the AppComponent. The
 * ServiceManager feeds the three repository factories, and those plus the module's view feed the
 * presenter factory. The constructor only links providers, so no view, repository or presenter
 * exists until inject first asks for the presenter. Because the presenter provider is wrapped in
 * DoubleCheck, every activity injected through the same component instance receives the same
 * presenter.
 */
package com.evratix.thinksnsplus.modules.train.create;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository;
import com.evratix.thinksnsplus.data.source.repository.TrainRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCreateTrainComponent implements CreateTrainComponent {
  private Provider<CreateTrainContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<CreateTrainPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which has already ensured that both arguments are set
   * and non-null.
   */
  private DaggerCreateTrainComponent(CreateTrainModule module, AppComponent component) {
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies. Each create call captures the field values at that moment, so
   * serviceManagerProvider must be assigned before the three repository factories and every input
   * before the presenter factory. A field still null at that point would be passed on as null.
   */
  private void initialize(final CreateTrainModule module, final AppComponent component) {
    this.viewProvider = CreateTrainModule_ProvideContractView$app_releaseFactory.create(module);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(component);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(component);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    this.presenterProvider = DoubleCheck.provider(CreateTrainPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider, upLoadRepositoryProvider));
  }

  @Override
  public void inject(CreateTrainActivity activity) {
    injectCreateTrainActivity(activity);
  }

  /**
   * Sets only the presenter field. The first call builds the presenter, which in turn asks the
   * module for the view; later calls on this component reuse that presenter.
   */
  @CanIgnoreReturnValue
  private CreateTrainActivity injectCreateTrainActivity(CreateTrainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CreateTrainModule module;

    private AppComponent component;

    private Builder() {
    }

    public Builder createTrainModule(CreateTrainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called. A
     * null argument has already failed in the setter with a NullPointerException.
     */
    public CreateTrainComponent build() {
      Preconditions.checkBuilderRequirement(module, CreateTrainModule.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerCreateTrainComponent(module, component);
    }
  }

  /**
   * Adapts AppComponent.Application() to a Provider. It asks the AppComponent again on each get
   * and throws NullPointerException if the result is null.
   */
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
