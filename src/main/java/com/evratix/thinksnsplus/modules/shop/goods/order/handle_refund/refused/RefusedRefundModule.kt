/*
 * Dagger module that returns the view passed to its constructor whenever
 * RefusedRefundContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused

import dagger.Module
import dagger.Provides

@Module
class RefusedRefundModule(private val mView: RefusedRefundContract.View) {

    @Provides
    fun provideContractView(): RefusedRefundContract.View {
        return mView
    }
}
