/*
 * Assembles the presenter for DynamicVideoListActivity from a module that supplies the contract
 * view and an AppComponent that supplies Application and ServiceManager. initialize builds the
 * provider chain once: the service manager feeds the repository factory, and the view, application
 * and repository feed the presenter factory. That presenter factory is wrapped in DoubleCheck, so
 * one presenter is shared for the component's life. The Builder must receive both inputs before
 * build, and inject hands the cached presenter to the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDynamicVideoListPresenterComponent implements DynamicVideoListPresenterComponent {
  private Provider<DynamicVideoListContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  // Not wrapped in DoubleCheck, so nothing caches it here; it is read only when the presenter is
  // first created.
  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<DynamicVideoListPresenter> presenterProvider;

  private DaggerDynamicVideoListPresenterComponent(
      DynamicVideoListPresenterModule dynamicVideoListPresenterModuleParam,
      AppComponent appComponentParam) {
    initialize(dynamicVideoListPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final DynamicVideoListPresenterModule dynamicVideoListPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider =
        DynamicVideoListPresenterModule_ProvideContractView$app_releaseFactory.create(
            dynamicVideoListPresenterModuleParam);
    // These adapters read from AppComponent on every get rather than holding a value.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.repositoryProvider = BaseDynamicRepository_Factory.create(
        serviceManagerProvider);
    // Each provider passed in must already be assigned. DoubleCheck keeps the first presenter it
    // builds, so repeated inject calls hand out that same instance.
    this.presenterProvider = DoubleCheck.provider(DynamicVideoListPresenter_Factory.create(viewProvider, applicationProvider, repositoryProvider));
  }

  @Override
  public void inject(DynamicVideoListActivity activity) {
    injectActivity(activity);
  }

  // inject ignores the returned instance; it is returned only for chaining.
  @CanIgnoreReturnValue
  private DynamicVideoListActivity injectActivity(DynamicVideoListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DynamicVideoListPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull fails right here on null, instead of later in build.
     */
    public Builder presenterModule(DynamicVideoListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder component(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DynamicVideoListPresenterComponent build() {
      // Each checkBuilderRequirement throws IllegalStateException when its setter was never
      // called.
      Preconditions.checkBuilderRequirement(presenterModule, DynamicVideoListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDynamicVideoListPresenterComponent(presenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if AppComponent returns a null Application.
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
      // Throws NullPointerException if AppComponent returns a null ServiceManager.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
