/*
 * Wires a KZCategoryManageListFragment to a presenter built from provider chains, which are
 * assembled once in initialize. The view provider reads from KZCategoryManagePresenterModule. The
 * application and service-manager providers defer to AppComponent, and both repository factories
 * draw on the same service-manager provider. The presenter provider is memoized, so every fragment
 * injected through one component instance receives the same presenter. Nothing is pulled from
 * AppComponent or the module until the first injection asks for the presenter.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerKZCategoryManageListComponent implements KZCategoryManageListComponent {
  private Provider<KZCategoryManageListContract.View> listView;

  private Provider<Application> application;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<BaseCircleRepository> circleRepository;

  /**
   * Memoized provider: the first get() builds the presenter and later calls return that same
   * object.
   */
  private Provider<KZCategoryManageListPresenter> presenter;

  private DaggerKZCategoryManageListComponent(KZCategoryManagePresenterModule presenterModuleParam, AppComponent appComponentParam) {

    initialize(presenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final KZCategoryManagePresenterModule presenterModuleParam,
      final AppComponent appComponentParam) {
    // Only links providers together. The module and AppComponent are not called here, so a
    // misconfigured dependency surfaces at the first inject, not at build().
    this.listView = KZCategoryManagePresenterModule_ProvideListViewFactory.create(presenterModuleParam);
    this.application = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManager = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories share one serviceManager provider. Each repository is created only
    // when the presenter factory runs, which the memoizing wrapper limits to once per component.
    this.dynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);
    this.circleRepository = BaseCircleRepository_Factory.create(serviceManager);
    // Wrapping in DoubleCheck caches the result. If fragment A is injected and then fragment B,
    // both end up holding the presenter created during A's injection, along with its view and
    // repositories.
    this.presenter =
        DoubleCheck.provider(KZCategoryManageListPresenter_Factory.create(listView, application, dynamicRepository, circleRepository));
  }

  @Override
  public void inject(KZCategoryManageListFragment kzCategoryManageListFragment) {
    injectFragment(kzCategoryManageListFragment);
  }

  @CanIgnoreReturnValue
  private KZCategoryManageListFragment injectFragment(KZCategoryManageListFragment instance) {
    // Calling get() here is what triggers the lazy build on the first injection and returns the
    // cached presenter afterwards.
    KZCategoryManageListFragment_MembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Adapts AppComponent.Application() to a Provider. It asks AppComponent anew on every get() and
   * throws NullPointerException if the result is null.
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
   * Same adapter pattern for serviceManager(). It is invoked once per repository creation, which
   * is twice for the first presenter.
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

  public static final class Builder {
    private KZCategoryManagePresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when the module or AppComponent is missing, so a component
     * never exists with unset inputs.
     */
    public KZCategoryManageListComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, KZCategoryManagePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKZCategoryManageListComponent(presenterModule, appComponent);
    }

    /**
     * The setter carries the module's type name rather than "presenterModule"; callers must use
     * this exact name. Null throws NullPointerException immediately.
     */
    public Builder kZCategoryManagePresenterModule(KZCategoryManagePresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
