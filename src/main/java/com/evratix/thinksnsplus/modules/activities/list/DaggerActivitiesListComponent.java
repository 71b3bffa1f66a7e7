/*
 * Builds the object graph for one ActivitiesListFragment. The fragment's module and the app-wide
 * AppComponent feed a single memoized presenter, which inject writes into the fragment's presenter
 * field. The builder needs both inputs before build() succeeds.
 */
package com.evratix.thinksnsplus.modules.activities.list;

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
public final class DaggerActivitiesListComponent implements ActivitiesListComponent {
  private final Provider<ActivitiesListPresenter> activitiesListPresenterProvider;

  private DaggerActivitiesListComponent(ActivitiesListPresenterModule module, AppComponent appComponent) {
    // These providers look up the app-wide objects lazily and throw if AppComponent returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck keeps one presenter per component. Both repositories are built from the same
    // ServiceManager provider.
    this.activitiesListPresenterProvider = DoubleCheck.provider(ActivitiesListPresenter_Factory.create(
        ActivitiesListPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ActivitiesRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivitiesListFragment fragment) {
    // The lateinit field is assigned directly, so it is only readable after this call.
    fragment.presenter = activitiesListPresenterProvider.get();
  }

  public static final class Builder {
    private ActivitiesListPresenterModule activitiesListPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activitiesListPresenterModule(ActivitiesListPresenterModule module) {
      this.activitiesListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either the module or the app component was never supplied.
     */
    public ActivitiesListComponent build() {
      Preconditions.checkBuilderRequirement(activitiesListPresenterModule, ActivitiesListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesListComponent(activitiesListPresenterModule, appComponent);
    }
  }
}
