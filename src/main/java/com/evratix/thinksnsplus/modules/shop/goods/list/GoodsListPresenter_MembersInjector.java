/*
 * Writes GoodsListPresenter.mShopRepository by direct assignment, which is why that field is a
 * public lateinit. GoodsListPresenter_Factory calls this as its last step.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class GoodsListPresenter_MembersInjector {
  private GoodsListPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter.mShopRepository")
  public static void injectMShopRepository(GoodsListPresenter instance, ShopRepository mShopRepository) {
    instance.mShopRepository = mShopRepository;
  }
}
