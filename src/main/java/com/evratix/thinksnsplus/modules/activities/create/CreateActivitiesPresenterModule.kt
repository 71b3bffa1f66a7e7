/*
 * Hands the view given to the constructor to the component, so the create presenter can be built
 * with it.
 */
package com.evratix.thinksnsplus.modules.activities.create

import dagger.Module
import dagger.Provides

@Module
class CreateActivitiesPresenterModule(private val mView: CreateActivitiesContract.View) {

    @Provides
    fun provideContractView(): CreateActivitiesContract.View {
        return mView
    }
}
