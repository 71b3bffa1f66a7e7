/*
 * Wires one ActivitiesUserPresenter per component from the fragment module and the app-wide
 * AppComponent, and injects it into ActivitiesUserActivity. The builder needs both inputs before
 * build(). The constructor chains the view, application, dynamic repository and activities
 * repository factories into one memoized presenter provider.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerActivitiesUserComponent implements ActivitiesUserComponent {
  private final Provider<ActivitiesUserPresenter> presenterProvider;

  private DaggerActivitiesUserComponent(ActivitiesUserPresenterModule module, AppComponent appComponent) {
    // The lambdas defer the AppComponent lookups until a presenter is actually built. Each lookup
    // throws if the app component returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck.provider memoizes the presenter, so repeated inject calls on this component
    // share one instance. The same serviceManagerProvider feeds both repository factories.
    this.presenterProvider = DoubleCheck.provider(ActivitiesUserPresenter_Factory.create(
        ActivitiesUserPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ActivitiesRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivitiesUserActivity activity) {
    // Sets the presenter through the base activity's injector, because the presenter field belongs
    // to BaseActivity.
    BaseActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ActivitiesUserPresenterModule activitiesUserPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activitiesUserPresenterModule(ActivitiesUserPresenterModule module) {
      // Rejects a null module at once, rather than leaving build() to report it as missing.
      this.activitiesUserPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever of the two inputs was never set.
     */
    public ActivitiesUserComponent build() {
      Preconditions.checkBuilderRequirement(activitiesUserPresenterModule, ActivitiesUserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesUserComponent(activitiesUserPresenterModule, appComponent);
    }
  }
}
