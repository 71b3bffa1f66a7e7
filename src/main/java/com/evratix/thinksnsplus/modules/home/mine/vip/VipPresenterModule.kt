/*
 * Supplies the VIP screen's view, passed in when the module is built, to Dagger's graph as
 * VipContract.View.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import dagger.Module
import dagger.Provides

@Module
class VipPresenterModule(private val view: VipContract.View) {

    @Provides
    fun provideContractView(): VipContract.View {
        return view
    }
}
