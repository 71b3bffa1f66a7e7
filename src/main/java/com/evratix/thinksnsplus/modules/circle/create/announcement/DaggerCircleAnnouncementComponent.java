/*
 * Wires the announcement screen. The Builder collects a CircleAnnouncementModule and the
 * AppComponent, and inject(activity) builds a presenter and hands it to the activity. The
 * presenter is built in three stages: the module supplies the view, the factory's newInstance
 * calls the constructor, and injectPresenter sets the application, runs injectSetup and adds two
 * repositories. No provider objects are kept, so every inject call creates a new presenter and new
 * repository instances.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCircleAnnouncementComponent implements CircleAnnouncementComponent {
  private final CircleAnnouncementModule circleAnnouncementModule;

  private final AppComponent appComponent;

  private DaggerCircleAnnouncementComponent(CircleAnnouncementModule circleAnnouncementModuleParam,
      AppComponent appComponentParam) {
    this.circleAnnouncementModule = circleAnnouncementModuleParam;
    this.appComponent = appComponentParam;
  }

  /**
   * Each call wraps the AppComponent's service manager in a new repository;
   * checkNotNullFromComponent throws if the app component returns null.
   */
  private BaseDynamicRepository createBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseCircleRepository createBaseCircleRepository() {
    return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes straight from the module through the static helper; no factory instance is
   * created.
   */
  private CircleAnnouncementPresenter createPresenter() {
    return injectPresenter(CircleAnnouncementPresenter_Factory.newInstance(CircleAnnouncementModule_ProvideFeedBackContractViewFactory.provideFeedBackContractView(circleAnnouncementModule)));
  }

  @CanIgnoreReturnValue
  private CircleAnnouncementPresenter injectPresenter(CircleAnnouncementPresenter instance) {
    BasePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createBaseDynamicRepository());
    CircleAnnouncementPresenter_MembersInjector.injectMBaseCircleRepository(instance, createBaseCircleRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private CircleAnnouncementActivity injectActivity(CircleAnnouncementActivity instance) {
    // The presenter is the only member this component injects into the activity, and
    // createPresenter has fully set it up before it is handed over.
    BaseActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(CircleAnnouncementActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CircleAnnouncementModule circleAnnouncementModule;

    private AppComponent appComponent;

    public Builder circleAnnouncementModule(CircleAnnouncementModule circleAnnouncementModule) {
      // Both setters reject null at once through checkNotNull, so build() can only find a value
      // missing when its setter was never called.
      this.circleAnnouncementModule = Preconditions.checkNotNull(circleAnnouncementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CircleAnnouncementComponent build() {
      // build() throws IllegalStateException if either setter was skipped, because the module and
      // the app component are both required.
      Preconditions.checkBuilderRequirement(circleAnnouncementModule, CircleAnnouncementModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleAnnouncementComponent(circleAnnouncementModule, appComponent);
    }

    private Builder() {
    }
  }
}
