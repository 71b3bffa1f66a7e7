/*
 * Wires the contact-platform graph. The Builder requires the module and AppComponent. The
 * constructor reads Application and ServiceManager lazily from AppComponent, builds
 * BaseDynamicRepository from ServiceManager, and wraps the presenter factory in DoubleCheck, so
 * inject always hands the activity the same presenter for this component instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform;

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
public final class DaggerContactPlatformContractComponent implements ContactPlatformContractComponent {
  private final Provider<ContactPlatformPresenter> contactPlatformPresenterProvider;

  private DaggerContactPlatformContractComponent(ContactPlatformContractModule module, AppComponent appComponent) {
    // Each lambda calls AppComponent only when it is first needed, and throws then if it returns
    // null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // The view comes straight from the module's provide method and is checked for null on each
    // call.
    this.contactPlatformPresenterProvider = DoubleCheck.provider(ContactPlatformPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ContactPlatformActivity activity) {
    // The first inject builds the presenter, and later calls reuse it.
    BaseActivity_MembersInjector.injectPresenter(activity, contactPlatformPresenterProvider.get());
  }

  public static final class Builder {
    private ContactPlatformContractModule contactPlatformContractModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contactPlatformContractModule(ContactPlatformContractModule module) {
      this.contactPlatformContractModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContactPlatformContractComponent build() {
      // Throws IllegalStateException if either setter was skipped, while the setters themselves
      // reject null.
      Preconditions.checkBuilderRequirement(contactPlatformContractModule, ContactPlatformContractModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactPlatformContractComponent(contactPlatformContractModule, appComponent);
    }
  }
}
