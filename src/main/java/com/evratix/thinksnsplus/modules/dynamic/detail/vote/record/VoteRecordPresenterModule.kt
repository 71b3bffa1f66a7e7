/*
 * Gives Dagger the fragment as the contract view, so it can construct VoteRecordListPresenter with
 * it.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record

import dagger.Module
import dagger.Provides

@Module
class VoteRecordPresenterModule(private val mView: VoteRecordListContract.View) {

    @Provides
    fun provideView(): VoteRecordListContract.View {
        return mView
    }
}
