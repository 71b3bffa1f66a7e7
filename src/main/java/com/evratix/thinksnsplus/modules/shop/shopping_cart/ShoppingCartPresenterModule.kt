/*
 * Keeps the cart view passed in at construction and provides it as the presenter's contract view.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import dagger.Module
import dagger.Provides

@Module
class ShoppingCartPresenterModule(private val mView: ShoppingCartContract.View) {

    @Provides
    fun provideContractView(): ShoppingCartContract.View {
        return mView
    }
}
