/*
 * Wires the choose-exam list screen. A builder collects the screen's presenter module and the
 * app-wide component. initialize links providers for the view, the application, the service
 * manager, two repositories and the presenter. inject then hands the presenter to a fragment. Both
 * repositories are built from the service manager taken from the app component, and the presenter
 * is built from the view, the application and both repositories. Only the presenter provider is
 * wrapped in DoubleCheck, so every inject on one component instance gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.train.create.choose_exam;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerChooseExamListComponent implements ChooseExamListComponent {
  /**
   * These are set once in initialize, and none of them is read until the presenter is first
   * requested.
   */
  private Provider<ChooseExamListContract.View> listView;

  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepository;

  private Provider<KownledgeRepository> kownledgeRepository;

  private Provider<ChooseExamListPresenter> presenter;

  private DaggerChooseExamListComponent(ChooseExamPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {

    initialize(presenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChooseExamPresenterModule presenterModuleParam,
      final AppComponent appComponentParam) {
    // The view comes from the module object given to the builder, so the presenter talks to
    // whatever view that module was created with.
    this.listView = ChooseExamPresenterModule_ProvideListViewFactory.create(presenterModuleParam);
    this.application = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManager = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories share one serviceManager provider, which reads the app component
    // on each get.
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);
    this.kownledgeRepository = KownledgeRepository_Factory.create(serviceManager);
    // DoubleCheck keeps the first presenter it builds. For example, two inject calls on one
    // component give two fragments the same presenter, while a second component builds its own.
    this.presenter = DoubleCheck.provider(ChooseExamListPresenter_Factory.create(listView, application, baseDynamicRepository, kownledgeRepository));
  }

  @Override
  public void inject(ChooseExamListFragment chooseExamListFragment) {
    injectChooseExamListFragment(chooseExamListFragment);
  }

  @CanIgnoreReturnValue
  private ChooseExamListFragment injectChooseExamListFragment(
      ChooseExamListFragment instance) {
    // Only the presenter field is set. The first call here is what builds the presenter and pulls
    // the view, application and repositories through their providers.
    ChooseExamListFragment_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and build fails if either setter was never called. A
   * component therefore never starts with a missing module or app component.
   */
  public static final class Builder {
    private ChooseExamPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseExamPresenterModule(ChooseExamPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChooseExamListComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, ChooseExamPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseExamListComponent(presenterModule, appComponent);
    }
  }

  /**
   * Adapts the app component's Application accessor to a Provider. The accessor is called on every
   * get, not captured once.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws if the app component returns null, so a null application is never injected.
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
      // The same null check as for the application. A null service manager fails here, before
      // either repository factory uses it.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
