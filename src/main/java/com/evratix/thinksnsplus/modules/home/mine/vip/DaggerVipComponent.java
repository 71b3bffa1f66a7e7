/*
 * Wires the VIP screen for Dagger. A Builder collects a VipPresenterModule and the app-wide
 * AppComponent, the constructor runs initialize to chain providers from them, and inject hands a
 * VipPresenter to a VipActivity. The Application and ServiceManager come from AppComponent through
 * the two adapter classes at the end, the repository is built from the service manager, and the
 * presenter from the view, the application and the repository. The presenter provider is wrapped
 * in DoubleCheck, so every inject on one component receives the same VipPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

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
public final class DaggerVipComponent implements VipComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<VipContract.View> provideContractViewProvider;

  private Provider<VipPresenter> vipPresenterProvider;

  private DaggerVipComponent(VipPresenterModule vipPresenterModuleParam,
      AppComponent appComponentParam) {
    initialize(vipPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VipPresenterModule vipPresenterModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here: each create call captures the current field values, so every provider
    // has to be assigned before a later line passes it on. For example, moving the serviceManager
    // line below the repository line would hand a null provider to BaseDynamicRepository_Factory.
    this.provideContractViewProvider = VipPresenterModule_ProvideContractViewFactory.create(vipPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck keeps the first presenter it builds, so the view, application and repository
    // providers are read for the presenter only once per component.
    this.vipPresenterProvider = DoubleCheck.provider(VipPresenter_Factory.create(provideContractViewProvider, applicationProvider, baseDynamicRepositoryProvider));
  }

  @Override
  public void inject(VipActivity activity) {
    injectVipActivity(activity);
  }

  @CanIgnoreReturnValue
  private VipActivity injectVipActivity(VipActivity instance) {
    // Only the presenter is injected into the activity; nothing else from this graph reaches
    // VipActivity.
    BaseActivity_MembersInjector.injectPresenter(instance, vipPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VipPresenterModule vipPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder vipPresenterModule(VipPresenterModule vipPresenterModule) {
      // The setters reject null at once, and build() throws if either of them was never called.
      this.vipPresenterModule = Preconditions.checkNotNull(vipPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VipComponent build() {
      Preconditions.checkBuilderRequirement(vipPresenterModule, VipPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipComponent(vipPresenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Asks AppComponent again on each get(). If it returns null, checkNotNullFromComponent
      // throws instead of passing the null on.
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
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
