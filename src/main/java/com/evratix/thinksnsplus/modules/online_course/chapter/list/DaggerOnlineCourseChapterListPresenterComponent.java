/*
 * Builds the object graph for the chapter list screen. A component takes a presenter module and an
 * AppComponent, turns them into a chain of providers, and uses that chain to set the presenter
 * field on an OnlieCourseChapterListFragment. Two small adapter providers pull the application and
 * the service manager from the AppComponent. The service manager feeds both repositories, and the
 * module supplies the view. All providers are created once in initialize, so inject can be called
 * any number of times, and every call on the same component hands out the same presenter.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.list;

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

/**
 * Wires the chapter list fragment to its presenter. Instances come only from builder(), because
 * the constructor is private. The module and AppComponent are fixed at build time.
 */
@DaggerGenerated
public final class DaggerOnlineCourseChapterListPresenterComponent implements OnlineCourseChapterListPresenterComponent {
  /**
   * Supplies the view the presenter is built around. It asks the module on each get, but within
   * this class only the presenter factory reads it.
   */
  private Provider<OnlineCourseChapterListContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get returns that
   * same object.
   */
  private Provider<OnlineCourseChapterListPresenter> onlineCourseChapterListPresenterProvider;

  private DaggerOnlineCourseChapterListPresenterComponent(
      OnlineCourseChapterListPresenterModule onlineCourseChapterListPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(onlineCourseChapterListPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OnlineCourseChapterListPresenterModule onlineCourseChapterListPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.provideContractView$app_releaseProvider =
        OnlineCourseChapterListPresenterModule_ProvideContractView$app_releaseFactory.create(
            onlineCourseChapterListPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories share serviceManagerProvider, which asks
    // appComponent.serviceManager() on every get. Because the presenter is created once, each
    // repository is requested once per component.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck.provider caches the first result under a lock, so concurrent inject calls still
    // receive one presenter per component. A second component builds its own presenter.
    this.onlineCourseChapterListPresenterProvider =
        DoubleCheck.provider(
            OnlineCourseChapterListPresenter_Factory.create(
                provideContractView$app_releaseProvider,
                applicationProvider,
                baseDynamicRepositoryProvider,
                kownledgeRepositoryProvider));
  }

  @Override
  public void inject(OnlieCourseChapterListFragment onlieCourseChapterListFragment) {
    injectOnlieCourseChapterListFragment(onlieCourseChapterListFragment);
  }

  @CanIgnoreReturnValue
  private OnlieCourseChapterListFragment injectOnlieCourseChapterListFragment(
      OnlieCourseChapterListFragment instance) {
    // The presenter is fetched here at injection time, not when the component is built, so the
    // module is first asked for the view on the first inject call.
    OnlieCourseChapterListFragment_MembersInjector.injectPresenter(instance, onlineCourseChapterListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private OnlineCourseChapterListPresenterModule presenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once on a null argument, so a null never
      // reaches build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder onlineCourseChapterListPresenterModule(OnlineCourseChapterListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public OnlineCourseChapterListPresenterComponent build() {
      // If either setter was skipped, checkBuilderRequirement throws IllegalStateException naming
      // the missing class, and build fails before any provider is created.
      Preconditions.checkBuilderRequirement(presenterModule, OnlineCourseChapterListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineCourseChapterListPresenterComponent(presenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
      // Nothing is cached, so each get asks AppComponent again.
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
