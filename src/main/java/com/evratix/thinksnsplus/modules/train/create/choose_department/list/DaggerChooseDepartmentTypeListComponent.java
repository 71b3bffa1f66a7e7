/*
 * Wires the choose-department type list screen. The builder requires a
 * ChooseDepartmentTypePresenterModule and an AppComponent. initialize then creates the providers:
 * the view from the module, the Application and ServiceManager from AppComponent, and a
 * BaseDynamicRepository and a TrainRepository that both build on the same ServiceManager provider.
 * All four feed the presenter factory, and inject writes its cached presenter into a
 * ChooseDepartmentTypeListFragment. initialize only creates providers, so nothing is obtained from
 * the module or AppComponent until the first inject.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_department.list;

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
public final class DaggerChooseDepartmentTypeListComponent implements ChooseDepartmentTypeListComponent {
  private Provider<ChooseDepartmentTypeListContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private Provider<TrainRepository> trainRepositoryProvider;

  /**
   * DoubleCheck makes this provider return one presenter per component, created lazily on the
   * first get.
   */
  private Provider<ChooseDepartmentTypeListPresenter> presenterProvider;

  private DaggerChooseDepartmentTypeListComponent(
      ChooseDepartmentTypePresenterModule chooseDepartmentTypePresenterModuleParam,
      AppComponent appComponentParam) {

    // Every provider field is set here, inside the constructor, so no inject call can see an unset
    // field.
    initialize(chooseDepartmentTypePresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ChooseDepartmentTypePresenterModule chooseDepartmentTypePresenterModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = ChooseDepartmentTypePresenterModule_ProvideListViewFactory.create(chooseDepartmentTypePresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories take serviceManagerProvider, so it must be assigned before these
    // two lines or they would capture null.
    this.baseRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.trainRepositoryProvider = TrainRepository_Factory.create(serviceManagerProvider);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The repository and view providers
    // are passed on as created.
    this.presenterProvider = DoubleCheck.provider(ChooseDepartmentTypeListPresenter_Factory.create(viewProvider, applicationProvider, baseRepositoryProvider, trainRepositoryProvider));
  }

  @Override
  public void inject(ChooseDepartmentTypeListFragment instance) {
    injectChooseDepartmentTypeListFragment(instance);
  }

  @CanIgnoreReturnValue
  private ChooseDepartmentTypeListFragment injectChooseDepartmentTypeListFragment(
      ChooseDepartmentTypeListFragment instance) {
    // The first call builds the presenter, pulling the view, the application and both
    // repositories. Later calls, for this fragment or another, get that same presenter.
    ChooseDepartmentTypeListFragment_MembersInjector.injectChooseDepartmentTypePresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters reject a null argument right away with checkNotNull, while build rejects a setter
   * that was never called. For example, builder().chooseDepartmentTypePresenterModule(m).build()
   * throws IllegalStateException because appComponent is still null.
   */
  public static final class Builder {
    private ChooseDepartmentTypePresenterModule chooseDepartmentTypePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseDepartmentTypePresenterModule(ChooseDepartmentTypePresenterModule chooseDepartmentTypePresenterModule) {
      this.chooseDepartmentTypePresenterModule = Preconditions.checkNotNull(chooseDepartmentTypePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validation happens here, before the private constructor runs, so a built component always
     * holds both inputs.
     */
    public ChooseDepartmentTypeListComponent build() {
      Preconditions.checkBuilderRequirement(chooseDepartmentTypePresenterModule, ChooseDepartmentTypePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseDepartmentTypeListComponent(chooseDepartmentTypePresenterModule, appComponent);
    }
  }

  /**
   * A Provider adapter over AppComponent.Application(). Each get calls the component again and
   * throws if the result is null.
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
   * The same adapter for AppComponent.serviceManager(), shared by both repository factories.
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
