/*
 * Assembles the presenter for SendDynamicActivity from a module that supplies the contract view
 * and an AppComponent that supplies Application and ServiceManager. initialize builds the provider
 * chain once. The service manager feeds the repository factory, and the application feeds both the
 * Application adapter and the local DAO factory. View, application, repository and DAO then feed
 * the presenter factory, which is wrapped in DoubleCheck so one presenter lives as long as the
 * component. The Builder needs both inputs before build, and inject places the cached presenter
 * into the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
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
public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  private Provider<SendDynamicContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  // The DAO is built from the Application provider and is not cached here.
  private Provider<SendDynamicDataBeanV2GreenDaoImpl> daoProvider;

  private Provider<SendDynamicPresenter> presenterProvider;

  private DaggerSendDynamicPresenterComponent(
      SendDynamicPresenterModule sendDynamicPresenterModuleParam,
      AppComponent appComponentParam) {
    initialize(sendDynamicPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SendDynamicPresenterModule sendDynamicPresenterModuleParam,
      final AppComponent appComponentParam) {
    // Dependencies are assigned before presenterProvider, because the presenter factory captures
    // each of these providers.
    this.viewProvider = SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory.create(sendDynamicPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.repositoryProvider = BaseDynamicRepository_Factory.create(
        serviceManagerProvider);
    this.daoProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(applicationProvider);
    // DoubleCheck keeps the first presenter built, so every inject on this component receives the
    // same instance.
    this.presenterProvider = DoubleCheck.provider(SendDynamicPresenter_Factory.create(viewProvider, applicationProvider, repositoryProvider, daoProvider));
  }

  @Override
  public void inject(SendDynamicActivity sendDynamicActivity) {
    injectSendDynamicActivity(sendDynamicActivity);
  }

  @CanIgnoreReturnValue
  private SendDynamicActivity injectSendDynamicActivity(SendDynamicActivity instance) {
    // Only the presenter is injected; the activity's other fields stay untouched here.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SendDynamicPresenterModule sendDynamicPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sendDynamicPresenterModule(
        SendDynamicPresenterModule sendDynamicPresenterModule) {
      // A null module fails here with NullPointerException, not at build.
      this.sendDynamicPresenterModule = Preconditions.checkNotNull(sendDynamicPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SendDynamicPresenterComponent build() {
      // Either check throws IllegalStateException when its setter was not called before build.
      Preconditions.checkBuilderRequirement(sendDynamicPresenterModule, SendDynamicPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendDynamicPresenterComponent(sendDynamicPresenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // AppComponent must not return null here, or checkNotNullFromComponent throws
      // NullPointerException.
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
      // AppComponent must not return null here, or checkNotNullFromComponent throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
