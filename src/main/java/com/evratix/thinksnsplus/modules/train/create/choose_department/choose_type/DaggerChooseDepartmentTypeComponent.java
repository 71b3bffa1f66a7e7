/*
 * Holds the object graph for the department type screen. The Builder takes a
 * ChooseDepartmentTypeModule and an AppComponent, and build refuses to continue without both.
 * initialize links the module's view, the AppComponent's Application and ServiceManager, and a
 * BaseDynamicRepository built from that ServiceManager into one presenter provider memoised by
 * DoubleCheck. inject then gives that presenter to a ChooseDepartmentTypeFragment. Compared with
 * the list component, there is no TrainRepository in this chain.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.choose_type;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerChooseDepartmentTypeComponent implements ChooseDepartmentTypeComponent {
  private Provider<ChooseDepartmentTypeContract.View> listViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Memoised, so the first inject creates the presenter and every later inject on this component
   * reuses it.
   */
  private Provider<ChooseDepartmentTypePresenter> presenterProvider;

  private DaggerChooseDepartmentTypeComponent(
      ChooseDepartmentTypeModule chooseDepartmentTypeModuleParam,
      AppComponent appComponentParam) {

    // All provider fields are assigned before build returns the component, so inject always sees
    // them set.
    initialize(chooseDepartmentTypeModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChooseDepartmentTypeModule chooseDepartmentTypeModuleParam,
      final AppComponent appComponentParam) {
    // Holding the provider does not create the view. provideView is first called when the
    // presenter is first built.
    this.listViewProvider = ChooseDepartmentTypeModule_ProvideListViewFactory.create(chooseDepartmentTypeModuleParam);
    // The AppComponent is read lazily through these adapters, once per get, rather than at wiring
    // time.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // The repository factory depends only on the ServiceManager provider, so each repository it
    // builds uses the ServiceManager current at that moment.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The view, application and
    // repository providers are passed in unwrapped.
    this.presenterProvider = DoubleCheck.provider(ChooseDepartmentTypePresenter_Factory.create(listViewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(ChooseDepartmentTypeFragment chooseDepartmentTypeFragment) {
    // Safe to call on many fragments, each of which receives the same memoised presenter.
    injectChooseDepartmentTypeFragment(chooseDepartmentTypeFragment);
  }

  @CanIgnoreReturnValue
  private ChooseDepartmentTypeFragment injectChooseDepartmentTypeFragment(
      ChooseDepartmentTypeFragment instance) {
    // Uses the static setter directly, so no ChooseDepartmentTypeFragment_MembersInjector object
    // is created.
    ChooseDepartmentTypeFragment_MembersInjector.injectMChooseDepartmentTypeListPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build, in any order. A repeated call keeps the last value.
   */
  public static final class Builder {
    private ChooseDepartmentTypeModule chooseDepartmentTypeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseDepartmentTypeModule(
        ChooseDepartmentTypeModule chooseDepartmentTypeModule) {
      // A null argument throws right away in the setter instead of in build.
      this.chooseDepartmentTypeModule = Preconditions.checkNotNull(chooseDepartmentTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseDepartmentTypeComponent build() {
      // Throws if this setter was never called, and the error names the missing class.
      Preconditions.checkBuilderRequirement(chooseDepartmentTypeModule, ChooseDepartmentTypeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseDepartmentTypeComponent(chooseDepartmentTypeModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.Application() as a Provider and rejects a null result on every get.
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

  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // A null from serviceManager() throws here, before it can reach the repository factory.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
