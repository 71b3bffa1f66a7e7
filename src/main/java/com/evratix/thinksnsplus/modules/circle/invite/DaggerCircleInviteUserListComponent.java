/*
 * Wires the invite-user screen: from a presenter module and the application-wide AppComponent it
 * builds the provider graph that ends in one CircleInviteUserListPresenter per component. The
 * Builder requires both inputs; initialize then creates the providers in dependency order, the
 * AppComponent-backed ones first, then the repositories, then the presenter. inject(activity)
 * hands that presenter to the activity through BaseActivity_MembersInjector. Example:
 * DaggerCircleInviteUserListComponent.builder().appComponent(app).circleInviteUserListPresenterModule(module).build().inject(activity).
 */
package com.evratix.thinksnsplus.modules.circle.invite;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseFriendsRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCircleInviteUserListComponent implements CircleInviteUserListComponent {
  /**
   * Each field holds a provider set once in initialize and read afterwards by the later providers
   * or by inject.
   */
  private Provider<CircleInviteUserListContract.View> contractViewProvider;

  private Provider<Application> applicationProvider;

  /**
   * ServiceManager is shared by the dynamic, upload and friends repositories, which all receive
   * this single provider.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  /**
   * The two local stores are built from the Application provider and feed only the friends
   * repository.
   */
  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

  private Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

  private Provider<CircleInviteUserListPresenter> circleInviteUserListPresenterProvider;

  /**
   * The private constructor is reached only through Builder.build(), which has already checked
   * that both arguments are set.
   */
  private DaggerCircleInviteUserListComponent(
      CircleInviteUserListPresenterModule circleInviteUserListPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(circleInviteUserListPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in this order, because each factory receives providers already stored in
   * earlier fields. Moving the baseDynamicRepositoryProvider line above serviceManagerProvider
   * would pass null into its factory.
   */
  private void initialize(
      final CircleInviteUserListPresenterModule circleInviteUserListPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.contractViewProvider =
        CircleInviteUserListPresenterModule_ProvideContractViewFactory.create(circleInviteUserListPresenterModuleParam);
    this.applicationProvider =
        new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    this.serviceManagerProvider =
        new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(applicationProvider);
    this.chatGroupBeanGreenDaoImplProvider =
        ChatGroupBeanGreenDaoImpl_Factory.create(applicationProvider);
    this.baseFriendsRepositoryProvider =
        BaseFriendsRepository_Factory.create(
          serviceManagerProvider,
          upLoadRepositoryProvider,
          userInfoBeanGreenDaoImplProvider,
          chatGroupBeanGreenDaoImplProvider);
    // The presenter provider is created once per component and wrapped with DoubleCheck.provider;
    // activity injection reads from this field.
    this.circleInviteUserListPresenterProvider =
        DoubleCheck.provider(
          CircleInviteUserListPresenter_Factory.create(
            contractViewProvider,
            applicationProvider,
            baseDynamicRepositoryProvider,
            baseFriendsRepositoryProvider));
  }

  /**
   * Each call sets the activity's presenter, and the DoubleCheck wrapper makes repeated calls on
   * the same component hand over the same presenter instance.
   */
  @Override
  public void inject(CircleInviteUserListActivity circleInviteUserListActivity) {
    injectCircleInviteUserListActivity(circleInviteUserListActivity);
  }

  @CanIgnoreReturnValue
  private CircleInviteUserListActivity injectCircleInviteUserListActivity(
      CircleInviteUserListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, circleInviteUserListPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.Application() to a Provider. checkNotNullFromComponent throws if the app
   * component returns null, so a missing Application fails here rather than later inside a
   * presenter.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application
      implements Provider<Application>{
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
   * Same adapter for AppComponent.serviceManager(); each get() calls the app component again
   * instead of keeping the value.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager
      implements Provider<ServiceManager>{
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
   * Collects the two required inputs. Each setter rejects null at once through checkNotNull and
   * returns the builder for chaining.
   */
  public static final class Builder {
    private CircleInviteUserListPresenterModule circleInviteUserListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circleInviteUserListPresenterModule(CircleInviteUserListPresenterModule circleInviteUserListPresenterModule) {
      this.circleInviteUserListPresenterModule = Preconditions.checkNotNull(circleInviteUserListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if either setter was never called, naming the missing class,
     * so a component is never built with a null module or AppComponent.
     */
    public CircleInviteUserListComponent build() {
      Preconditions.checkBuilderRequirement(circleInviteUserListPresenterModule, CircleInviteUserListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleInviteUserListComponent(circleInviteUserListPresenterModule, appComponent);
    }
  }
}
