/*
 * Fills the AllAdvertListBeanGreenDaoImpl field of a GoodsDetailFragment, taking a value from the
 * held provider each time injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
  private final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;

  public GoodsDetailFragment_MembersInjector(Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider) {
    this.allAdvertListBeanGreenDaoProvider = allAdvertListBeanGreenDaoProvider;
  }

  /**
   * A component calls create to get an injector; it only wraps the constructor.
   */
  public static MembersInjector<GoodsDetailFragment> create(Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider) {
    return new GoodsDetailFragment_MembersInjector(allAdvertListBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(GoodsDetailFragment instance) {
    injectAllAdvertListBeanGreenDao(instance, allAdvertListBeanGreenDaoProvider.get());
  }

  /**
   * The static form writes the package-private field directly, so a component can inject without
   * this injector; that access is why the class shares the fragment's package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment.mAllAdvertListBeanGreenDaoImpl")
  public static void injectAllAdvertListBeanGreenDao(GoodsDetailFragment instance, AllAdvertListBeanGreenDaoImpl allAdvertListBeanGreenDao) {
    instance.mAllAdvertListBeanGreenDaoImpl = allAdvertListBeanGreenDao;
  }
}
