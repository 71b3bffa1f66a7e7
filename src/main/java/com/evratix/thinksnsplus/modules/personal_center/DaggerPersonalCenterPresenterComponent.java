/*
 * Wires a PersonalCenterPresenter into a PersonalCenterFragment with Dagger. The Builder collects
 * three required inputs: the presenter module, the share module and the app component. build()
 * passes them to the constructor, which runs initialize once to chain the providers. The app
 * component supplies the service manager and application, those feed the repository and
 * local-store factories, and all of them meet in the presenter factory. inject pulls the presenter
 * from a memoizing provider and stores it on the fragment, so every fragment injected through one
 * component instance receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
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
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPersonalCenterPresenterComponent implements PersonalCenterPresenterComponent {
  /**
   * Each provider field is set once in initialize and is only read afterwards. None of them is
   * resolved until presenterProvider.get() runs during inject.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<KownledgeRepository> kownledgeRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  private Provider<PersonalCenterContract.View> viewProvider;

  private Provider<PersonalCenterPresenter> presenterProvider;

  private DaggerPersonalCenterPresenterComponent(
      PersonalCenterPresenterModule personalCenterPresenterModuleParam,
      ShareModule shareModuleParam,
      AppComponent appComponentParam) {

    // All provider wiring happens here, so a component is fully wired by the time build() returns
    // it.
    initialize(personalCenterPresenterModuleParam, shareModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PersonalCenterPresenterModule personalCenterPresenterModuleParam,
      final ShareModule shareModuleParam,
      final AppComponent appComponentParam) {
    // Order matters. Each provider must be assigned before it is passed to a factory below;
    // otherwise the factory would capture a null provider and fail only when the presenter is
    // first requested.
    this.viewProvider =
        PersonalCenterPresenterModule_ProvidePersonalCenterContractViewFactory.create(
            personalCenterPresenterModuleParam);
    // These two adapters defer to the app component, which is not asked for its application or
    // service manager until a dependent factory calls get().
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    // Five repositories share the one service manager provider. Only the local send-dynamic store
    // is built from the application instead.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    this.circleRepositoryProvider = BaseCircleRepository_Factory.create(serviceManagerProvider);
    this.sendDynamicDataProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(applicationProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(serviceManagerProvider);
    this.kownledgeRepositoryProvider = KownledgeRepository_Factory.create(serviceManagerProvider);
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(shareModuleParam);
    // DoubleCheck memoizes the factory, so the presenter and its graph are built on the first
    // get() and that same instance is returned afterwards. The same circleRepositoryProvider fills
    // both circle repository slots of the factory.
    this.presenterProvider =
        DoubleCheck.provider(
            PersonalCenterPresenter_Factory.create(
                viewProvider,
                applicationProvider,
                dynamicRepositoryProvider,
                upLoadRepositoryProvider,
                circleRepositoryProvider,
                sendDynamicDataProvider,
                commentRepositoryProvider,
                circleRepositoryProvider,
                kownledgeRepositoryProvider,
                sharePolicyProvider));
  }

  @CanIgnoreReturnValue
  private PersonalCenterFragment injectFragment(PersonalCenterFragment instance) {
    // presenterProvider.get() builds the presenter on the first injection, and later injections
    // reuse that instance.
    PersonalCenterFragment_MembersInjector.injectPersonalCenterPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PersonalCenterFragment fragment) {
    // The returned fragment is discarded, because injection only mutates the given instance.
    injectFragment(fragment);
  }

  public static final class Builder {
    private PersonalCenterPresenterModule personalCenterPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PersonalCenterPresenterComponent build() {
      // Each requirement check throws IllegalStateException naming the missing module or
      // component. This makes build() fail fast if any setter was skipped.
      Preconditions.checkBuilderRequirement(personalCenterPresenterModule, PersonalCenterPresenterModule.class);
      Preconditions.checkBuilderRequirement(shareModule, ShareModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonalCenterPresenterComponent(
          personalCenterPresenterModule, shareModule, appComponent);
    }

    public Builder personalCenterPresenterModule(
        PersonalCenterPresenterModule personalCenterPresenterModule) {
      // A null argument is rejected here with a NullPointerException instead of surfacing later at
      // build().
      this.personalCenterPresenterModule = Preconditions.checkNotNull(personalCenterPresenterModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's service manager accessor to a Provider. It holds the component and
   * asks it again on every get().
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // checkNotNullFromComponent throws a NullPointerException if the app component returns null,
      // so dependents never receive a null service manager.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  /**
   * Same adapter pattern for the application; the accessor on the app component is named
   * Application.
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
