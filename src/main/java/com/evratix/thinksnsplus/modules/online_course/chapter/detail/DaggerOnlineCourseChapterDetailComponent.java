/*
 * Connects an OnlineCouserChapterDetailActivity to an OnlineCourseChapterDetailPresenter through
 * providers that are set up once, when the component is built. initialize wraps the module's view
 * and the AppComponent's Application and ServiceManager as providers, gives the ServiceManager
 * provider to both repository factories, and passes the view, application and two repository
 * providers to the presenter factory. The presenter provider is wrapped in DoubleCheck, so nothing
 * is created until the first inject. That call builds the presenter, and every later inject on the
 * same component gets that same instance.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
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
public final class DaggerOnlineCourseChapterDetailComponent implements OnlineCourseChapterDetailComponent {
  /**
   * Not final because initialize assigns them rather than the constructor body. They are all set
   * before builder returns the component, so inject never sees null.
   */
  private Provider<OnlineCourseChapterDetailContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private Provider<OnlineCourseChapterDetailPresenter> onlineCourseChapterDetailPresenterProvider;

  private DaggerOnlineCourseChapterDetailComponent(
      OnlineCourseChapterDetailPresenterModule onlineCourseChapterDetailPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(onlineCourseChapterDetailPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final OnlineCourseChapterDetailPresenterModule onlineCourseChapterDetailPresenterModuleParam,
      final AppComponent appComponentParam) {
    // The order follows the dependencies. Each provider must exist before the factory that takes
    // it is created, or create would store null and the first inject would throw.
    this.viewProvider = OnlineCourseChapterDetailPresenterModule_ProvideContractView$app_releaseFactory.create(onlineCourseChapterDetailPresenterModuleParam);
    // The adapters store only the AppComponent. AppComponent is first called when the presenter is
    // built, not here.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Both repository factories read the same ServiceManager provider, but each creates its own
    // repository. Because the presenter is built once, each repository is made once per component.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // DoubleCheck.provider caches the first result with thread-safe locking. For example,
    // injecting two activities with one component gives both the same presenter, while building a
    // second component gives a new one.
    this.onlineCourseChapterDetailPresenterProvider = DoubleCheck.provider(OnlineCourseChapterDetailPresenter_Factory.create(viewProvider, applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider));
  }

  @Override
  public void inject(OnlineCouserChapterDetailActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private OnlineCouserChapterDetailActivity injectActivity(
      OnlineCouserChapterDetailActivity instance) {
    // The first call runs the whole chain: the view from the module, the Application and
    // ServiceManager from the AppComponent, both repositories, and then the presenter's
    // construction and member injection. Later calls only return the cached presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, onlineCourseChapterDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with a NullPointerException. build throws IllegalStateException if either
   * setter was never called.
   */
  public static final class Builder {
    private OnlineCourseChapterDetailPresenterModule onlineCourseChapterDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onlineCourseChapterDetailPresenterModule(
        OnlineCourseChapterDetailPresenterModule onlineCourseChapterDetailPresenterModule) {
      this.onlineCourseChapterDetailPresenterModule = Preconditions.checkNotNull(onlineCourseChapterDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnlineCourseChapterDetailComponent build() {
      Preconditions.checkBuilderRequirement(onlineCourseChapterDetailPresenterModule, OnlineCourseChapterDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineCourseChapterDetailComponent(onlineCourseChapterDetailPresenterModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.serviceManager() to a Provider. Every get calls the AppComponent again and
   * throws NullPointerException on a null result.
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
   * Adapts AppComponent.Application() to a Provider, with the same per-call lookup and null check
   * as the ServiceManager adapter.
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
}
