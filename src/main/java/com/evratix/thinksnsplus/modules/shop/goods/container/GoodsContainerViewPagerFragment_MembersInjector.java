/*
 * Sets the ShopRepository field of a GoodsContainerViewPagerFragment from a provider, taking a
 * value from that provider on each injectMembers call.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsContainerViewPagerFragment_MembersInjector implements MembersInjector<GoodsContainerViewPagerFragment> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  public GoodsContainerViewPagerFragment_MembersInjector(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<GoodsContainerViewPagerFragment> create(Provider<ShopRepository> shopRepositoryProvider) {
    return new GoodsContainerViewPagerFragment_MembersInjector(shopRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsContainerViewPagerFragment instance) {
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  /**
   * Static, so a component can assign the field without building this injector. It writes the
   * package-private field directly, which is why this class shares the fragment's package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment.mShopRepository")
  public static void injectShopRepository(GoodsContainerViewPagerFragment instance, ShopRepository shopRepository) {
    instance.mShopRepository = shopRepository;
  }
}
