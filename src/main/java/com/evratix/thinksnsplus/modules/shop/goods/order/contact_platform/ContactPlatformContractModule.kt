/*
 * Dagger module that returns the view passed to its constructor whenever
 * ContactPlatformContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.contact_platform

import dagger.Module
import dagger.Provides

@Module
class ContactPlatformContractModule(private val mView: ContactPlatformContract.View) {

    @Provides
    fun provideContractView(): ContactPlatformContract.View {
        return mView
    }
}
