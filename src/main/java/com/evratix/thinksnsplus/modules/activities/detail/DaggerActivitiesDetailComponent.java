/*
 * Puts the detail screen together. The builder collects the view module and the app component. The
 * constructor feeds the application, the service manager and two repository factories into the
 * presenter factory, and inject passes the presenter to the activity. DoubleCheck turns that
 * factory into a once-per-component provider, so every inject gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerActivitiesDetailComponent implements ActivitiesDetailComponent {
  private final Provider<ActivitiesDetailPresenter> activitiesDetailPresenterProvider;

  private DaggerActivitiesDetailComponent(ActivitiesDetailPresenterModule module, AppComponent appComponent) {
    // Read from the app component only when the presenter is first built; a null from it throws at
    // that point.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    // Both repository factories receive this same provider, so they use whatever service manager
    // the app component returns when they are built.
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    this.activitiesDetailPresenterProvider = DoubleCheck.provider(ActivitiesDetailPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ActivitiesRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivitiesDetailActivity activity) {
    // The presenter is the only member this component sets on the activity.
    BaseActivity_MembersInjector.injectPresenter(activity, activitiesDetailPresenterProvider.get());
  }

  public static final class Builder {
    private ActivitiesDetailPresenterModule activitiesDetailPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activitiesDetailPresenterModule(ActivitiesDetailPresenterModule module) {
      this.activitiesDetailPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails, naming the missing class, if a setter was skipped. The setters already refuse null.
     */
    public ActivitiesDetailComponent build() {
      Preconditions.checkBuilderRequirement(activitiesDetailPresenterModule, ActivitiesDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesDetailComponent(activitiesDetailPresenterModule, appComponent);
    }
  }
}
