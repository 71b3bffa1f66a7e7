/*
 * Wires the shopping-cart presenter from ShoppingCartPresenterModule and the app-wide component.
 * The Builder takes both parts, and build() checks that each was set. The constructor chains
 * providers for the view, application, service manager, both repositories and the presenter. The
 * presenter provider is wrapped in DoubleCheck, so one component gives the same presenter on every
 * get(). inject() sets that presenter on ShoppingCartActivity.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private final Provider<ShoppingCartPresenter> presenterProvider;

  private DaggerShoppingCartComponent(ShoppingCartPresenterModule module, AppComponent appComponent) {
    // These lambdas reach into appComponent only when a value is needed, and throw if it returns
    // null.
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.Application());
    Provider<ServiceManager> serviceManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    // Unlike the refund component, this one reads the view through
    // ShoppingCartPresenterModule_ProvideContractViewFactory. DoubleCheck caches the first
    // presenter built.
    this.presenterProvider = DoubleCheck.provider(ShoppingCartPresenter_Factory.create(
        ShoppingCartPresenterModule_ProvideContractViewFactory.create(module), applicationProvider,
        BaseDynamicRepository_Factory.create(serviceManagerProvider), ShopRepository_Factory.create(serviceManagerProvider)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    // Each call on the same component sets the same cached presenter.
    BaseActivity_MembersInjector.injectPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private ShoppingCartPresenterModule shoppingCartPresenterModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shoppingCartPresenterModule(ShoppingCartPresenterModule module) {
      // Null is rejected when the module is set. build() then only checks that the setter was
      // called.
      this.shoppingCartPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShoppingCartComponent build() {
      // Throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(shoppingCartPresenterModule, ShoppingCartPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShoppingCartComponent(shoppingCartPresenterModule, appComponent);
    }
  }
}
