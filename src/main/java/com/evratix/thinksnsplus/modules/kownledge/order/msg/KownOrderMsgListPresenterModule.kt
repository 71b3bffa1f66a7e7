/*
 * Holds the order list view handed in by the fragment and gives it to Dagger as
 * KownOrderMsgListContract.View.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import dagger.Module
import dagger.Provides

@Module
class KownOrderMsgListPresenterModule(private val mView: KownOrderMsgListContract.View) {

    @Provides
    fun provideContractView(): KownOrderMsgListContract.View {
        return mView
    }
}
