/*
 * Wires up the create-activity screen. A builder collects the view module and the app component.
 * The constructor then chains providers for the application, the service manager and three
 * repositories into one presenter factory, and inject hands the resulting presenter to the
 * activity. DoubleCheck keeps that presenter to one instance per component, so repeated inject
 * calls reuse it.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCreateActivitiesComponent implements CreateActivitiesComponent {
  private final Provider<CreateActivitiesPresenter> createActivitiesPresenterProvider;

  private DaggerCreateActivitiesComponent(CreateActivitiesPresenterModule module, AppComponent appComponent) {
    // The application and service manager are read lazily from the app component on each request,
    // and a null from it fails the check at that moment.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // All three repository factories share one service manager provider. Because only the
    // presenter is wrapped in DoubleCheck, the repositories are made whenever the presenter
    // factory runs, which here is once per component.
    this.createActivitiesPresenterProvider = DoubleCheck.provider(CreateActivitiesPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ActivitiesRepository_Factory.create(serviceManagerProvider), UpLoadRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CreateActivitiesActivity activity) {
    // The presenter is the only member this component sets on the activity.
    BaseActivity_MembersInjector.injectPresenter(activity, createActivitiesPresenterProvider.get());
  }

  public static final class Builder {
    private CreateActivitiesPresenterModule createActivitiesPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder createActivitiesPresenterModule(CreateActivitiesPresenterModule module) {
      this.createActivitiesPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are required: build throws, naming the missing class, if either setter was
     * skipped. The setters themselves already reject null.
     */
    public CreateActivitiesComponent build() {
      Preconditions.checkBuilderRequirement(createActivitiesPresenterModule, CreateActivitiesPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateActivitiesComponent(createActivitiesPresenterModule, appComponent);
    }
  }
}
