/*
 * Supplies GoodsDetailContanerContract.View from a GoodsDetailPresenterModule. get() goes through
 * the static provideContractView, so every call returns the view held by that one module instance.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GoodsDetailPresenterModule_ProvideContractViewFactory implements Factory<GoodsDetailContanerContract.View> {
  private final GoodsDetailPresenterModule module;

  public GoodsDetailPresenterModule_ProvideContractViewFactory(GoodsDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsDetailContanerContract.View get() {
    return provideContractView(module);
  }

  public static GoodsDetailPresenterModule_ProvideContractViewFactory create(GoodsDetailPresenterModule module) {
    return new GoodsDetailPresenterModule_ProvideContractViewFactory(module);
  }

  public static GoodsDetailContanerContract.View provideContractView(GoodsDetailPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so a
    // missing view fails here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
