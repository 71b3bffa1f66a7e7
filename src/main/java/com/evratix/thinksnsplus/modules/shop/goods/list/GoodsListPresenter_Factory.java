/*
 * Creates a GoodsListPresenter and injects it. The constructor takes the view first. After that
 * come the application, the setup step, the BaseDynamicRepository, and finally ShopRepository, set
 * through GoodsListPresenter_MembersInjector. get() asks each provider anew. Only because
 * DaggerGoodsListComponent wraps this factory in DoubleCheck does one component hand out a single
 * presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  /**
   * Nothing is resolved until get(), so building the factory has no side effects.
   */
  private final Provider<GoodsListContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ShopRepository> mShopRepositoryProvider;

  public GoodsListPresenter_Factory(Provider<GoodsListContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mShopRepositoryProvider = mShopRepositoryProvider;
  }

  @Override
  public GoodsListPresenter get() {
    GoodsListPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Runs after the application is set and before the repositories, so this step cannot use the
    // repositories.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // ShopRepository is assigned last; the presenter cannot use it before get() returns.
    GoodsListPresenter_MembersInjector.injectMShopRepository(instance, mShopRepositoryProvider.get());
    return instance;
  }

  public static GoodsListPresenter_Factory create(Provider<GoodsListContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    return new GoodsListPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, mShopRepositoryProvider);
  }

  /**
   * Builds a presenter with no members set; code that calls this directly must do the injection
   * itself.
   */
  public static GoodsListPresenter newInstance(GoodsListContract.View rootView) {
    return new GoodsListPresenter(rootView);
  }
}
