/*
 * Keeps the view passed in at construction and provides it as the contract view the presenter is
 * built with.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.look_negotiate_refund

import dagger.Module
import dagger.Provides

@Module
class LookNegotiateReturnModule(private val mView: LookNegotiateReturnContract.View) {

    @Provides
    fun provideContractView(): LookNegotiateReturnContract.View {
        return mView
    }
}
