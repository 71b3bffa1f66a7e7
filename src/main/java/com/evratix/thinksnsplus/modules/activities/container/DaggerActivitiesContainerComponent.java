/*
 * Builds ActivitiesContainerComponent and sets the container fragment's presenter. The constructor
 * wires the providers once, reading the Application and ServiceManager from AppComponent on
 * demand. It wraps the presenter factory with DoubleCheck, so one component hands out a single
 * presenter.
 */
package com.evratix.thinksnsplus.modules.activities.container;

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
public final class DaggerActivitiesContainerComponent implements ActivitiesContainerComponent {
  private final Provider<ActivitiesContainerPresenter> activitiesContainerPresenterProvider;

  private DaggerActivitiesContainerComponent(ActivitiesContainerPresenterModule module, AppComponent appComponent) {
    // These lambdas read AppComponent on each get, so a null return fails at that point rather
    // than at construction.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck keeps the first presenter, so repeated inject calls on one component set the
    // same instance. Its BaseDynamicRepository and ActivitiesRepository are built only for that
    // first presenter.
    this.activitiesContainerPresenterProvider = DoubleCheck.provider(ActivitiesContainerPresenter_Factory.create(
        ActivitiesContainerPresenterModule_ProvideContainerViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ActivitiesRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivitiesContainerFragment fragment) {
    // Sets the fragment's presenter field directly; nothing else on the fragment is injected.
    fragment.presenter = activitiesContainerPresenterProvider.get();
  }

  public static final class Builder {
    private ActivitiesContainerPresenterModule activitiesContainerPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activitiesContainerPresenterModule(ActivitiesContainerPresenterModule module) {
      this.activitiesContainerPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivitiesContainerComponent build() {
      // Both the module and AppComponent must be set, or build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activitiesContainerPresenterModule, ActivitiesContainerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesContainerComponent(activitiesContainerPresenterModule, appComponent);
    }
  }
}
