/*
 * Wires the negotiate screen's object graph. The Builder needs both the module and AppComponent.
 * The constructor then builds a provider chain: Application and ServiceManager are read lazily
 * from AppComponent, three repositories are built from ServiceManager, and the presenter factory
 * is wrapped in DoubleCheck. inject then hands that one presenter to the activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplyNegotiateComponent implements ApplyNegotiateComponent {
  private final Provider<ApplyNegotiatePresenter> applyNegotiatePresenterProvider;

  private DaggerApplyNegotiateComponent(ApplyNegotiateModule module, AppComponent appComponent) {
    // These lambdas call AppComponent only when a value is needed, and throw at that moment if it
    // returns null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck keeps the first presenter it builds, so every inject on this component instance
    // gets the same one, while a new component gives a new presenter.
    this.applyNegotiatePresenterProvider = DoubleCheck.provider(ApplyNegotiatePresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider), UpLoadRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApplyNegotiateActivity activity) {
    BaseActivity_MembersInjector.injectPresenter(activity, applyNegotiatePresenterProvider.get());
  }

  public static final class Builder {
    private ApplyNegotiateModule applyNegotiateModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder applyNegotiateModule(ApplyNegotiateModule module) {
      // Rejects null right away rather than waiting for build.
      this.applyNegotiateModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ApplyNegotiateComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(applyNegotiateModule, ApplyNegotiateModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerApplyNegotiateComponent(applyNegotiateModule, appComponent);
    }
  }
}
