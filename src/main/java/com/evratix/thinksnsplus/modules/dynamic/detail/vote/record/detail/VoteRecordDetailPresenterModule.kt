package com.evratix.thinksnsplus.modules.dynamic.detail.vote.record.detail

import dagger.Provides

/**
 * Provides the fragment given at construction as the contract View the presenter is built with.
 */
@dagger.Module
class VoteRecordDetailPresenterModule(private val mView: VoteRecordDetailListContract.View) {
    @Provides
    fun provideView(): VoteRecordDetailListContract.View {
        return mView
    }
}
