/*
 * Puts the goods list view into the graph: provideContractView returns the view given to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val mView: GoodsListContract.View) {

    @Provides
    fun provideContractView(): GoodsListContract.View {
        return mView
    }
}
