/*
 * Dagger module that provides the view it was built with, so the presenter's constructor receives
 * the fragment.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import dagger.Module
import dagger.Provides

@Module
class ChooseTrainAddressPresenterModule(var mView: ChooseTrainAddressContract.View) {

    @Provides
    fun provideView(): ChooseTrainAddressContract.View {
        return mView
    }
}
