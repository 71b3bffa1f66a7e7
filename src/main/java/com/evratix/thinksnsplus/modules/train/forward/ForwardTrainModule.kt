/*
 * Holds the fragment passed in at construction and provides it as the contract view that the
 * presenter is built with.
 */
package com.evratix.thinksnsplus.modules.train.forward

import dagger.Provides

@dagger.Module
class ForwardTrainModule(mView: ForwardTrainContract.View) {

    var view : ForwardTrainContract.View = mView

    @Provides
    fun provideView(): ForwardTrainContract.View {
        return view
    }
}
