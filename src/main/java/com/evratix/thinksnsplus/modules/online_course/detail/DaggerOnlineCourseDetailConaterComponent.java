/*
 * Builds the object graph for the course detail screen. A component takes a presenter module and
 * an AppComponent and sets the container presenter on an OnlineCourseDetailActivity. The
 * AppComponent supplies the application and the service manager through two adapter providers. The
 * service manager backs both repositories, the application backs a DynamicDetailBeanGreenDaoImpl,
 * and the module supplies the view. initialize wires every provider before build returns, and the
 * presenter provider is cached, so each inject on one component gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.online_course.detail;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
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
 * Wires OnlineCourseDetailActivity to its container presenter. Instances come only from
 * builder(), and one component holds exactly one presenter.
 */
@DaggerGenerated
public final class DaggerOnlineCourseDetailConaterComponent implements OnlineCourseDetailConaterComponent {
  private Provider<OnlineCourseDetailContanerContract.View> provideContractView$app_releaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  /**
   * Built from applicationProvider, unlike the repositories, which are built from
   * serviceManagerProvider.
   */
  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  /**
   * DoubleCheck caches the first presenter, so the view, application, repositories and dao are
   * each requested once per component, on the first inject call.
   */
  private Provider<OnlineCourseDetailContanerPresenter> onlineCourseDetailContanerPresenterProvider;

  private DaggerOnlineCourseDetailConaterComponent(
      OnlineCourseDetailContaerPresenterModule onlineCourseDetailContaerPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(onlineCourseDetailContaerPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final OnlineCourseDetailContaerPresenterModule onlineCourseDetailContaerPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.provideContractView$app_releaseProvider =
        OnlineCourseDetailContaerPresenterModule_ProvideContractView$app_releaseFactory.create(
            onlineCourseDetailContaerPresenterModuleParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    // Must be assigned after applicationProvider. Reordering these assignments would pass a null
    // provider to the factory, because an unassigned field is still null.
    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(applicationProvider);
    // Comes last because it reads every provider assigned above; the same null problem applies if
    // it moves up.
    this.onlineCourseDetailContanerPresenterProvider =
        DoubleCheck.provider(
            OnlineCourseDetailContanerPresenter_Factory.create(
                provideContractView$app_releaseProvider,
                applicationProvider,
                baseDynamicRepositoryProvider,
                kownledgeRepositoryProvider,
                dynamicDetailBeanGreenDaoImplProvider));
  }

  @Override
  public void inject(OnlineCourseDetailActivity onlineCourseDetailActivity) {
    injectOnlineCourseDetailActivity(onlineCourseDetailActivity);
  }

  @CanIgnoreReturnValue
  private OnlineCourseDetailActivity injectOnlineCourseDetailActivity(
      OnlineCourseDetailActivity instance) {
    // The presenter goes to BaseActivity_MembersInjector.injectPresenter, not to an injector of
    // OnlineCourseDetailActivity, and no other member of the activity is set here.
    BaseActivity_MembersInjector.injectPresenter(instance, onlineCourseDetailContanerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private OnlineCourseDetailContaerPresenterModule presenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder onlineCourseDetailContaerPresenterModule(
        OnlineCourseDetailContaerPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public OnlineCourseDetailConaterComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming the missing class,
      // before any provider exists.
      Preconditions.checkBuilderRequirement(presenterModule, OnlineCourseDetailContaerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineCourseDetailConaterComponent(presenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException if AppComponent yields null. Nothing is cached, so every get
      // goes back to AppComponent.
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
      // Same rule for the service manager, which both repository factories reach through this
      // provider.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
