/*
 * Holds the object graph for the department list screen. The Builder collects a
 * ChooseDepartmentPresenterModule and an AppComponent, rejects a missing one, and passes both to
 * the private constructor. initialize then wires a chain of providers: the module supplies the
 * view, the AppComponent supplies the Application and a ServiceManager, the ServiceManager feeds
 * both repository factories, and all of these feed a presenter provider memoised by DoubleCheck.
 * inject hands that single presenter to a fragment. No presenter is built until inject first asks
 * for one.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department;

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
public final class DaggerChooseDepartmentListComponent implements ChooseDepartmentListComponent {
  private Provider<ChooseDepartmentListContract.View> listViewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  /**
   * Because this is memoised, every inject on the same component instance receives the same
   * presenter, which is created on the first call.
   */
  private Provider<ChooseDepartmentListPresenter> presenterProvider;

  private DaggerChooseDepartmentListComponent(
      ChooseDepartmentPresenterModule chooseDepartmentPresenterModuleParam,
      AppComponent appComponentParam) {

    // Every provider field is assigned here, before builder returns the component, so inject never
    // reads an unset field.
    initialize(chooseDepartmentPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ChooseDepartmentPresenterModule chooseDepartmentPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.listViewProvider = ChooseDepartmentPresenterModule_ProvideListViewFactory.create(chooseDepartmentPresenterModuleParam);
    // These adapters call the AppComponent only when a downstream get needs the Application or the
    // ServiceManager, not while the component is being wired.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories read the same ServiceManager provider, so each repository is built
    // from whatever ServiceManager the AppComponent returns at that moment.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The view, application and
    // repository providers are passed in unwrapped.
    this.presenterProvider = DoubleCheck.provider(ChooseDepartmentListPresenter_Factory.create(listViewProvider, applicationProvider, baseDynamicRepositoryProvider, trainRepositoryProvider));
  }

  @Override
  public void inject(ChooseDepartmentListFragment chooseDepartmentListFragment) {
    // May be called on several fragments or repeatedly on one fragment. Each call receives the
    // same presenter because of the DoubleCheck wrap.
    injectChooseDepartmentListFragment(chooseDepartmentListFragment);
  }

  @CanIgnoreReturnValue
  private ChooseDepartmentListFragment injectChooseDepartmentListFragment(
      ChooseDepartmentListFragment instance) {
    // Calls the static field setter directly, so no ChooseDepartmentListFragment_MembersInjector
    // instance is created.
    ChooseDepartmentListFragment_MembersInjector.injectMChooseDepartmentListPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. If a setter is called twice, the last value is kept.
   */
  public static final class Builder {
    private ChooseDepartmentPresenterModule chooseDepartmentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseDepartmentPresenterModule(
        ChooseDepartmentPresenterModule chooseDepartmentPresenterModule) {
      // checkNotNull rejects a null argument right in the setter instead of leaving it to be found
      // later in build.
      this.chooseDepartmentPresenterModule = Preconditions.checkNotNull(chooseDepartmentPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseDepartmentListComponent build() {
      // checkBuilderRequirement throws if its setter was never called, and the error names the
      // missing class.
      Preconditions.checkBuilderRequirement(chooseDepartmentPresenterModule, ChooseDepartmentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseDepartmentListComponent(chooseDepartmentPresenterModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.Application() to a Provider and checks the result for null on every get.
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
      // Follows the same pattern for serviceManager(). A null from the AppComponent throws here
      // instead of surfacing inside a repository.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
