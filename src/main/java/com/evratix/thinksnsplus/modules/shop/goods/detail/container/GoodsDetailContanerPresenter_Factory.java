/*
 * Builds a fully injected GoodsDetailContanerPresenter on each get() call. The view comes in
 * through the constructor first. Then the members are filled in a fixed order: the application,
 * the setup step, the BaseDynamicRepository, and last the presenter's own ShopRepository, set
 * through GoodsDetailContanerPresenter_MembersInjector. get() asks every provider again on each
 * call, so whether two presenters share a repository depends only on the providers handed to
 * create.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoodsDetailContanerPresenter_Factory implements Factory<GoodsDetailContanerPresenter> {
  /**
   * One provider per dependency; none is read until get() runs, so building the factory creates
   * nothing.
   */
  private final Provider<GoodsDetailContanerContract.View> viewProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ShopRepository> mShopRepositoryProvider;

  public GoodsDetailContanerPresenter_Factory(Provider<GoodsDetailContanerContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.mShopRepositoryProvider = mShopRepositoryProvider;
  }

  @Override
  public GoodsDetailContanerPresenter get() {
    // Construction has to come first, because every later step writes into this instance.
    GoodsDetailContanerPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // The setup step runs after the application is assigned and before either repository is set,
    // so it cannot rely on the repositories.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // The presenter's own field is assigned last, after all base-class members are in place.
    GoodsDetailContanerPresenter_MembersInjector.injectMShopRepository(instance, mShopRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that the component code uses to wire this factory into its provider graph.
   */
  public static GoodsDetailContanerPresenter_Factory create(Provider<GoodsDetailContanerContract.View> viewProvider, Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ShopRepository> mShopRepositoryProvider) {
    return new GoodsDetailContanerPresenter_Factory(viewProvider, applicationProvider, baseDynamicRepositoryProvider, mShopRepositoryProvider);
  }

  /**
   * Builds the presenter with only its constructor argument and sets no members; callers that use
   * it directly must inject the fields themselves.
   */
  public static GoodsDetailContanerPresenter newInstance(GoodsDetailContanerContract.View rootView) {
    return new GoodsDetailContanerPresenter(rootView);
  }
}
