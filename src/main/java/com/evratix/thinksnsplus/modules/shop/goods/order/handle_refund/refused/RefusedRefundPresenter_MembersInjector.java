/*
 * Static setters that write ShopRepository and UpLoadRepository straight into a
 * RefusedRefundPresenter's fields, so those fields must stay reachable from this package and must
 * not be final. The presenter factory calls both right after constructing the object.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class RefusedRefundPresenter_MembersInjector {
  /**
   * Private so the class holds only static helpers.
   */
  private RefusedRefundPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused.RefusedRefundPresenter.mShopRepository")
  public static void injectMShopRepository(RefusedRefundPresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused.RefusedRefundPresenter.mUpLoadRepository")
  public static void injectMUpLoadRepository(RefusedRefundPresenter instance, UpLoadRepository mUpLoadRepository) {
    instance.mUpLoadRepository = mUpLoadRepository;
  }
}
