/*
 * Adapts ShoppingCartPresenterModule into a Factory of the cart view. DaggerShoppingCartComponent
 * builds it with create(module) and feeds it into ShoppingCartPresenter_Factory. Each get() reads
 * the module's view again and throws if it is null.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ShoppingCartPresenterModule_ProvideContractViewFactory implements Factory<ShoppingCartContract.View> {
  private final ShoppingCartPresenterModule module;

  public ShoppingCartPresenterModule_ProvideContractViewFactory(ShoppingCartPresenterModule module) {
    this.module = module;
  }

  @Override
  public ShoppingCartContract.View get() {
    return provideContractView(module);
  }

  public static ShoppingCartPresenterModule_ProvideContractViewFactory create(ShoppingCartPresenterModule module) {
    return new ShoppingCartPresenterModule_ProvideContractViewFactory(module);
  }

  public static ShoppingCartContract.View provideContractView(ShoppingCartPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
