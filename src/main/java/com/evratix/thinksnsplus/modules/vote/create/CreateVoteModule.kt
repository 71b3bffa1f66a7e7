/*
 * Supplies the view given to its constructor wherever CreateVoteContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.vote.create

import dagger.Module
import dagger.Provides

@Module
class CreateVoteModule(var mView: CreateVoteContract.View) {

    @Provides
    fun provideView(): CreateVoteContract.View {
        return mView
    }

}
