/*
 * Hands the view given at construction to Dagger, which injects it into the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.forward

import dagger.Module
import dagger.Provides

@Module
class ForwardVoteModule(var mView: ForwardVoteContract.View) {
    @Provides
    fun provideView(): ForwardVoteContract.View {
        return mView
    }
}
