/*
 * Dagger module that supplies the contract View instance passed at construction.
 */
package com.evratix.thinksnsplus.modules.train.detail

import dagger.Module
import dagger.Provides

@Module
class TrainDetailPresenterModule(private val mView: ActivitiesDetailContract.View) {

    @Provides
    fun provideView(): ActivitiesDetailContract.View = mView
}
