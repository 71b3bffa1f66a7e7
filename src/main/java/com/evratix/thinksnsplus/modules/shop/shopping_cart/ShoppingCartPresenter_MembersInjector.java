/*
 * Writes ShoppingCartPresenter's mShopRepository field directly. ShoppingCartPresenter_Factory
 * calls it after the base-class injections. The private constructor leaves only the static method
 * usable.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ShoppingCartPresenter_MembersInjector {
  private ShoppingCartPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartPresenter.mShopRepository")
  public static void injectMShopRepository(ShoppingCartPresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }
}
