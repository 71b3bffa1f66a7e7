/*
 * Builds a new ShoppingCartPresenter on each get(). The view goes into the constructor, then the
 * application is set, setup runs, and the base dynamic repository and the shop repository follow
 * in that order. Caching comes from the DoubleCheck wrapper in DaggerShoppingCartComponent, not
 * from this class.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<ShoppingCartContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ShopRepository> mShopRepositoryProvider;

  public ShoppingCartPresenter_Factory(Provider<ShoppingCartContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mShopRepositoryProvider = mShopRepositoryProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    // Only the view is available inside the constructor. Everything else is set afterwards.
    ShoppingCartPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Setup runs with the application set and both repositories still unset.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The shop repository is injected last.
    ShoppingCartPresenter_MembersInjector.injectMShopRepository(instance, mShopRepositoryProvider.get());
    return instance;
  }

  public static ShoppingCartPresenter_Factory create(Provider<ShoppingCartContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    return new ShoppingCartPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, mShopRepositoryProvider);
  }

  /**
   * Creates a presenter from a view alone, without any providers.
   */
  public static ShoppingCartPresenter newInstance(ShoppingCartContract.View rootView) {
    return new ShoppingCartPresenter(rootView);
  }
}
