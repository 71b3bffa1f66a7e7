/*
 * Writes LookNegotiateReturnPresenter's mShopRepository field directly.
 * LookNegotiateReturnPresenter_Factory calls it last, after the base-class injections. The private
 * constructor leaves only the static method usable.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LookNegotiateReturnPresenter_MembersInjector {
  private LookNegotiateReturnPresenter_MembersInjector() {
  }

  /**
   * Records which field this method writes.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund.LookNegotiateReturnPresenter.mShopRepository")
  public static void injectMShopRepository(LookNegotiateReturnPresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }
}
