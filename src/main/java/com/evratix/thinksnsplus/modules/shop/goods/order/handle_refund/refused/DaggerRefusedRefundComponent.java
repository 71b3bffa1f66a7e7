/*
 * Wires the refusal screen's graph. Building requires the module and AppComponent. The constructor
 * reads Application and ServiceManager lazily from AppComponent and builds BaseDynamicRepository,
 * ShopRepository and UpLoadRepository from that ServiceManager. It wraps the presenter factory in
 * DoubleCheck, so inject gives RefusedRefundActivity one presenter per component instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused;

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
public final class DaggerRefusedRefundComponent implements RefusedRefundComponent {
  private final Provider<RefusedRefundPresenter> refusedRefundPresenterProvider;

  private DaggerRefusedRefundComponent(RefusedRefundModule module, AppComponent appComponent) {
    // The lambdas defer each AppComponent call until it is needed, and throw then on a null
    // result.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // Since DoubleCheck builds the presenter only once, each repository factory is asked once per
    // component.
    this.refusedRefundPresenterProvider = DoubleCheck.provider(RefusedRefundPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider), UpLoadRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RefusedRefundActivity activity) {
    // The presenter is built on the first call only.
    BaseActivity_MembersInjector.injectPresenter(activity, refusedRefundPresenterProvider.get());
  }

  public static final class Builder {
    private RefusedRefundModule refusedRefundModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder refusedRefundModule(RefusedRefundModule module) {
      this.refusedRefundModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RefusedRefundComponent build() {
      // Throws IllegalStateException if either setter was skipped, while the setters reject null
      // right away.
      Preconditions.checkBuilderRequirement(refusedRefundModule, RefusedRefundModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRefusedRefundComponent(refusedRefundModule, appComponent);
    }
  }
}
