/*
 * Supplies GoodsListContract.View from a GoodsListPresenterModule. Each get() goes through the
 * static method and returns the view held by that one module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GoodsListPresenterModule_ProvideContractViewFactory implements Factory<GoodsListContract.View> {
  private final GoodsListPresenterModule module;

  public GoodsListPresenterModule_ProvideContractViewFactory(GoodsListPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoodsListContract.View get() {
    return provideContractView(module);
  }

  public static GoodsListPresenterModule_ProvideContractViewFactory create(GoodsListPresenterModule module) {
    return new GoodsListPresenterModule_ProvideContractViewFactory(module);
  }

  public static GoodsListContract.View provideContractView(GoodsListPresenterModule instance) {
    // A null view from the module fails here with a NullPointerException instead of surfacing
    // later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
}
