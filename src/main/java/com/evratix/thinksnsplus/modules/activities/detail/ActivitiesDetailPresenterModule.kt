/*
 * Gives the detail screen's view, passed in at construction, to the detail component.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import dagger.Module
import dagger.Provides

@Module
class ActivitiesDetailPresenterModule(private val mView: ActivitiesDetailContract.View) {

    @Provides
    fun provideContractView(): ActivitiesDetailContract.View = mView
}
