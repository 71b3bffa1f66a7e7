/*
 * Builds the object graph for one user rank list page. The builder takes a
 * UserRankListPresenterModule and the app-wide AppComponent, and initialize links the providers
 * together. The view comes from the module, Application and ServiceManager come from AppComponent,
 * the repository is built from the ServiceManager, and the presenter is built from all three.
 * inject then hands that presenter to a UserRankListFragment. Each fragment that builds its own
 * component gets its own presenter.
 */
package com.evratix.thinksnsplus.modules.rank.user;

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
public final class DaggerUserRankListPresenterComponent implements UserRankListPresenterComponent {
  private Provider<UserRankListContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UserRankListPresenter> presenterProvider;

  /**
   * Private, so instances are created only through Builder.build, which has already checked both
   * arguments.
   */
  private DaggerUserRankListPresenterComponent(UserRankListPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    initialize(presenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository provider needs serviceManagerProvider, and the presenter factory
   * needs the view, application and repository providers, so each is assigned before it is passed
   * on.
   */
  private void initialize(final UserRankListPresenterModule presenterModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = UserRankListPresenterModule_ProvideContractViewFactory.create(presenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck caches the first presenter created, so later get() calls on this component
    // return that same instance.
    this.presenterProvider = DoubleCheck.provider(UserRankListPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @CanIgnoreReturnValue
  private UserRankListFragment injectFragment(UserRankListFragment instance) {
    UserRankListFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UserRankListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Reads the Application from AppComponent on each get() and fails fast if the component returns
   * null.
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
   * Reads the ServiceManager from AppComponent on each get(); a null result is rejected by
   * checkNotNullFromComponent.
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

  /**
   * Both setters reject null right away, and build rejects a missing value. So a builder used
   * without calling both presenterModule and appComponent throws instead of producing a half-wired
   * component.
   */
  public static final class Builder {
    private UserRankListPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder presenterModule(UserRankListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserRankListPresenterComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, UserRankListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserRankListPresenterComponent(presenterModule, appComponent);
    }
  }
}
