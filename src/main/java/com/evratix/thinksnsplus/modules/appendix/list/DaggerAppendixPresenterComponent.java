/*
 * Generated Dagger component that wires AppendixListPresenter into AppendixListFragment. The
 * Builder requires both an AppendixPresenterModule and an AppComponent. initialize then builds a
 * provider graph: the view comes from the module, the application and ServiceManager come from
 * AppComponent, and three repositories and two DAOs are derived from those. Only the presenter
 * provider is wrapped in DoubleCheck, so every fragment injected through one component instance
 * receives the same presenter, while the other dependencies are not cached at this level.
 */
package com.evratix.thinksnsplus.modules.appendix.list;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DownloadAppendixtTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DownloadAppendixtTaskBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppendixPresenterComponent implements AppendixPresenterComponent {
  /**
   * Cached provider: the first get() builds the presenter, and later calls return that same
   * object.
   */
  private Provider<AppendixListPresenter> appendixListPresenterProvider;

  private Provider<AppendixListContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoProvider;

  private Provider<DownloadAppendixtTaskBeanGreenDaoImpl> downloadAppendixtTaskBeanGreenDaoProvider;

  private DaggerAppendixPresenterComponent(AppendixPresenterModule appendixPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(appendixPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the providers that use them; moving the presenter line above its
   * inputs would pass null providers into AppendixListPresenter_Factory.create.
   */
  private void initialize(final AppendixPresenterModule appendixPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.provideContractView$app_releaseProvider = AppendixPresenterModule_ProvideContractView$app_releaseFactory.create(appendixPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // All three repositories are built on the same ServiceManager provider, which forwards to
    // AppComponent each time it is asked.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // Both local DAOs are derived from the Application provider rather than ServiceManager.
    this.searchHistoryBeanGreenDaoProvider = SearchHistoryBeanGreenDaoImpl_Factory.create(applicationProvider);
    this.downloadAppendixtTaskBeanGreenDaoProvider = DownloadAppendixtTaskBeanGreenDaoImpl_Factory.create(applicationProvider);
    // DoubleCheck.provider gives lazy, thread-safe single creation, so the presenter and its
    // dependencies are built on the first injection, not here.
    this.appendixListPresenterProvider = DoubleCheck.provider(AppendixListPresenter_Factory.create(provideContractView$app_releaseProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider, upLoadRepositoryProvider, searchHistoryBeanGreenDaoProvider, downloadAppendixtTaskBeanGreenDaoProvider));
  }

  @CanIgnoreReturnValue
  private AppendixListFragment injectAppendixListFragment(AppendixListFragment instance) {
    // Hands the fragment the presenter cached by DoubleCheck, so a second inject call with another
    // fragment reuses the first fragment's presenter and its view.
    AppendixListFragment_MembersInjector.injectMOnlineCourseListPresenter(instance, appendixListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AppendixListFragment fragment) {
    injectAppendixListFragment(fragment);
  }

  /**
   * Collects the two required inputs; each setter rejects null right away, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private AppendixPresenterModule appendixPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AppendixPresenterComponent build() {
      // checkBuilderRequirement throws IllegalStateException if appendixPresenterModule was not
      // supplied, and the next line does the same for appComponent.
      Preconditions.checkBuilderRequirement(appendixPresenterModule, AppendixPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppendixPresenterComponent(appendixPresenterModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws a NullPointerException here rather than later inside build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appendixPresenterModule(AppendixPresenterModule appendixPresenterModule) {
      this.appendixPresenterModule = Preconditions.checkNotNull(appendixPresenterModule);
      return this;
    }
  }

  /**
   * Adapter that forwards to AppComponent.Application() on every get(); checkNotNullFromComponent
   * throws a NullPointerException if that returns null.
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
   * Same adapter for ServiceManager; it keeps no value, so each repository creation asks
   * AppComponent again.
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
