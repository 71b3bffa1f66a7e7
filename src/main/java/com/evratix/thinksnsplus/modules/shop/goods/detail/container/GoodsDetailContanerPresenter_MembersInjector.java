/*
 * Sets GoodsDetailContanerPresenter.mShopRepository by direct assignment, so the field cannot be
 * private. The factory calls this after the base-class members are injected, and the private
 * constructor keeps the holder from being instantiated.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class GoodsDetailContanerPresenter_MembersInjector {
  private GoodsDetailContanerPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContanerPresenter.mShopRepository")
  public static void injectMShopRepository(GoodsDetailContanerPresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }
}
