/*
 * Supplies the fragment's own view, given to the constructor, wherever the graph needs an
 * ActivitiesUserContract.View, such as the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users

import dagger.Module
import dagger.Provides

@Module
class ActivitiesUserPresenterModule(private val mView: ActivitiesUserContract.View) {

    @Provides
    fun provideContractView(): ActivitiesUserContract.View {
        return mView
    }
}
