/*
 * Wires the negotiated-refund screen's presenter from a view module and the app-wide component.
 * The Builder takes both parts, and build() checks that each one was set. The constructor then
 * chains providers for the application, the service manager, two repositories and the presenter.
 * The presenter provider is wrapped in DoubleCheck, so one component instance gives the same
 * presenter on every call. inject() takes that presenter and sets it on the activity through
 * BaseActivity_MembersInjector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLookNegotiateReturnComponent implements LookNegotiateReturnComponent {
  private final Provider<LookNegotiateReturnPresenter> lookNegotiateReturnPresenterProvider;

  private DaggerLookNegotiateReturnComponent(LookNegotiateReturnModule module, AppComponent appComponent) {
    // The lambdas call appComponent only when a value is first needed. checkNotNullFromComponent
    // throws if the parent component hands back null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // DoubleCheck builds the presenter on its first get() and returns that same object afterwards.
    // Both repository factories share serviceManagerProvider. The view comes from a lambda that
    // calls module.provideContractView() directly, not through
    // LookNegotiateReturnModule_ProvideContractViewFactory.
    this.lookNegotiateReturnPresenterProvider = DoubleCheck.provider(LookNegotiateReturnPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(module.provideContractView()), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LookNegotiateReturnActivity activity) {
    // Repeated inject calls on one component set the same cached presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, lookNegotiateReturnPresenterProvider.get());
  }

  public static final class Builder {
    private LookNegotiateReturnModule lookNegotiateReturnModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder lookNegotiateReturnModule(LookNegotiateReturnModule module) {
      // A null module fails here when it is set, so build() only has to detect a setter that was
      // never called.
      this.lookNegotiateReturnModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LookNegotiateReturnComponent build() {
      // Both setters must have been called before build(). Otherwise checkBuilderRequirement
      // throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(lookNegotiateReturnModule, LookNegotiateReturnModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLookNegotiateReturnComponent(lookNegotiateReturnModule, appComponent);
    }
  }
}
