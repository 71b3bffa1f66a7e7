/*
 * Static setters that write ShopRepository and UpLoadRepository straight into an
 * ApplyNegotiatePresenter's fields, so those fields must stay reachable from this package and must
 * not be final. The presenter factory calls both right after constructing the object.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ApplyNegotiatePresenter_MembersInjector {
  /**
   * Private so the class holds only static helpers.
   */
  private ApplyNegotiatePresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate.ApplyNegotiatePresenter.mShopRepository")
  public static void injectMShopRepository(ApplyNegotiatePresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate.ApplyNegotiatePresenter.mUpLoadRepository")
  public static void injectMUpLoadRepository(ApplyNegotiatePresenter instance, UpLoadRepository mUpLoadRepository) {
    instance.mUpLoadRepository = mUpLoadRepository;
  }
}
