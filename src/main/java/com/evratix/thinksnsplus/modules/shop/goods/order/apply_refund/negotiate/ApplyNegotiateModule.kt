/*
 * Dagger module that returns the view passed to its constructor whenever
 * ApplyNegotiateContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate

import dagger.Module
import dagger.Provides

@Module
class ApplyNegotiateModule(private val mView: ApplyNegotiateContract.View) {

    @Provides
    fun provideContractView(): ApplyNegotiateContract.View {
        return mView
    }
}
