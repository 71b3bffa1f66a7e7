/*
 * Supplies the fragment given at construction wherever JoinedUserContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined

import dagger.Module
import dagger.Provides

@Module
class JoinedUserPresenterModule(private val view: JoinedUserContract.View) {

    @Provides
    fun provideJoinedUserContractView(): JoinedUserContract.View = view
}
