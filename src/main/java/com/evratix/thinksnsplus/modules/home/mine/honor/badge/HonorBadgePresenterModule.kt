/*
 * Dagger module that provides the badge list view it was constructed with.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge

import dagger.Module
import dagger.Provides

@Module
class HonorBadgePresenterModule(private val view: HonorBadgeListContract.View) {

    @Provides
    fun provideView(): HonorBadgeListContract.View {
        return view
    }
}
