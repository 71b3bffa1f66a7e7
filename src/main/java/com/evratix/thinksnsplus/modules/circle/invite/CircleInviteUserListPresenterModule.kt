/*
 * Supplies the view given at construction wherever CircleInviteUserListContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.circle.invite

import dagger.Module
import dagger.Provides

@Module
class CircleInviteUserListPresenterModule(private val view: CircleInviteUserListContract.View) {

    @Provides
    fun provideContractView(): CircleInviteUserListContract.View = view
}
