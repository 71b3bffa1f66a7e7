/*
 * Supplies the container view given at construction, so the presenter can be built around it.
 */
package com.evratix.thinksnsplus.modules.activities.container

import dagger.Module
import dagger.Provides

@Module
class ActivitiesContainerPresenterModule(private val mView: ActivitiesMainContract.ContainerView) {

    @Provides
    fun provideContainerView(): ActivitiesMainContract.ContainerView {
        return mView
    }
}
