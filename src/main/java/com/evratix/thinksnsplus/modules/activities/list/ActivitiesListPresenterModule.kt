/*
 * Supplies the fragment given to the constructor as the ActivitiesListContract.View for the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.activities.list

import dagger.Module
import dagger.Provides

@Module
class ActivitiesListPresenterModule(private val mView: ActivitiesListContract.View) {

    @Provides
    fun provideContractView(): ActivitiesListContract.View {
        return mView
    }
}
