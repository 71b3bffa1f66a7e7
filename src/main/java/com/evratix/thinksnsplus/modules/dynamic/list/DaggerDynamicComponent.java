/*
 * Wires the dynamic-list screen so that a DynamicFragment receives its presenter. The Builder
 * collects a DynamicPresenterModule and an AppComponent, and the constructor turns them once into
 * a graph of providers. Application and ServiceManager are read from the AppComponent through two
 * small adapter providers, the view comes from the module, and the local store and repositories
 * are built from those. The presenter provider is wrapped in DoubleCheck, so every inject call on
 * one component instance hands out the same presenter. build throws unless both
 * setDynamicPresenterModule and setAppComponent were called first.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDynamicComponent implements DynamicComponent {
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<DynamicContract.View> viewProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  // Memoized by DoubleCheck: the first get builds and injects a presenter, and later calls return
  // that same object for the life of this component.
  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private DaggerDynamicComponent(
      DynamicPresenterModule dynamicPresenterModuleParam,
      AppComponent appComponentParam) {
    initialize(dynamicPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Only wires providers together; nothing is constructed here, and the whole chain is first
  // resolved when injectFragment calls dynamicPresenterProvider.get().
  private void initialize(final DynamicPresenterModule dynamicPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = DynamicPresenterModule_ProvideDynamicContractViewFactory.create(dynamicPresenterModuleParam);

    // Application is fetched from the AppComponent lazily, on each get, and is shared by the local
    // store and by the presenter's member injection.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.sendDynamicDataBeanProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(applicationProvider);

    // One ServiceManager provider feeds all three repository factories below.
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.circleRepositoryProvider = BaseCircleRepository_Factory.create(serviceManagerProvider);

    this.commentRepositoryProvider = CommentRepository_Factory.create(serviceManagerProvider);

    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The six providers must be passed in the constructor order of DynamicPresenter_Factory; the
    // last two go to member injection rather than to the constructor.
    this.dynamicPresenterProvider = DoubleCheck.provider(DynamicPresenter_Factory.create(viewProvider, sendDynamicDataBeanProvider, circleRepositoryProvider, commentRepositoryProvider, applicationProvider, dynamicRepositoryProvider));
  }

  @Override
  public void inject(DynamicFragment fragment) {
    injectFragment(fragment);
  }

  @CanIgnoreReturnValue
  private DynamicFragment injectFragment(DynamicFragment fragment) {
    // The presenter is obtained at injection time, so the first inject call is the point where the
    // view, store and repositories are actually created.
    DynamicFragment_MembersInjector.injectDynamicPresenter(fragment, dynamicPresenterProvider.get());
    return fragment;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DynamicPresenterModule presenterModule;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped; nothing in this graph reads it.
     */
    @Deprecated
    public Builder setShareModule(ShareModule shareModule) {
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when either
     * setter was skipped.
     */
    public DynamicComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, DynamicPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDynamicComponent(presenterModule, appComponent);
    }

    public Builder setDynamicPresenterModule(DynamicPresenterModule dynamicPresenterModuleParam) {
      this.presenterModule = Preconditions.checkNotNull(dynamicPresenterModuleParam);
      return this;
    }
  }

  // Bridges AppComponent.Application() into a Provider; checkNotNullFromComponent throws
  // NullPointerException if the component returns null.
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

  // Same bridge for ServiceManager, with the same null check on each get.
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
