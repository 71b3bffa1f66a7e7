/*
 * Provides the view given to the constructor as the TrainListContract.View binding.
 */
package com.evratix.thinksnsplus.modules.train.list

import dagger.Module
import dagger.Provides

@Module
class TrainPresenterModule(private val view: TrainListContract.View) {

    @Provides
    fun provideView(): TrainListContract.View {
        return this.view
    }
}
