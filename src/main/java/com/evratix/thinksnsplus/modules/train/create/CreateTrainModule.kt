/*
 * Supplies the view given at construction, so Dagger can pass it to CreateTrainPresenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.train.create

import dagger.Module
import dagger.Provides

@Module
class CreateTrainModule(var mView: CreateTrainContract.View) {

    @Provides
    fun provideCreateTrainContractView(): CreateTrainContract.View {
        return mView
    }
}
