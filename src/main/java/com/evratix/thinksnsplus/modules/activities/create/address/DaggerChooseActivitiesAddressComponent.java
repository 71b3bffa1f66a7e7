/*
 * Assembles the address screen. The builder takes the view module and the app component, the
 * constructor chains the application and service manager lookups into the presenter factory, and
 * inject gives the activity its presenter. Wrapping the factory in DoubleCheck keeps one presenter
 * per component, however often inject is called.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerChooseActivitiesAddressComponent implements ChooseActivitiesAddressComponent {
  private final Provider<ChooseActivitiesAddressPresenter> chooseActivitiesAddressPresenterProvider;

  private DaggerChooseActivitiesAddressComponent(ChooseActivitiesAddressPresenterModule module, AppComponent appComponent) {
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    // The service manager is needed only to create the base dynamic repository, which is the only
    // repository this presenter receives.
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // The view lambda asks the module again on each call, but behind DoubleCheck it runs only on
    // the first presenter request.
    this.chooseActivitiesAddressPresenterProvider = DoubleCheck.provider(ChooseActivitiesAddressPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChooseActivitiesAddressActivity activity) {
    // The presenter is the only thing this component sets on the activity.
    BaseActivity_MembersInjector.injectPresenter(activity, chooseActivitiesAddressPresenterProvider.get());
  }

  public static final class Builder {
    private ChooseActivitiesAddressPresenterModule chooseActivitiesAddressPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chooseActivitiesAddressPresenterModule(ChooseActivitiesAddressPresenterModule module) {
      this.chooseActivitiesAddressPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws, naming the missing class, if either setter was not called. Null arguments were
     * already rejected by the setters.
     */
    public ChooseActivitiesAddressComponent build() {
      Preconditions.checkBuilderRequirement(chooseActivitiesAddressPresenterModule, ChooseActivitiesAddressPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseActivitiesAddressComponent(chooseActivitiesAddressPresenterModule, appComponent);
    }
  }
}
