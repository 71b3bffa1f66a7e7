/*
 * Puts the goods detail screen's view into the graph: provideContractView returns the view given
 * to the constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import dagger.Module
import dagger.Provides

@Module
class GoodsDetailPresenterModule(private val mView: GoodsDetailContanerContract.View) {

    @Provides
    fun provideContractView(): GoodsDetailContanerContract.View {
        return mView
    }
}
