/*
 * A Dagger module that provides the CommitRecordContract.View instance given to its constructor to
 * CommitRecordComponent.
 */
package com.evratix.thinksnsplus.modules.home.study.commit_record

import dagger.Module
import dagger.Provides

@Module
class CommitRecordPresenterModule(var view: CommitRecordContract.View) {
    @Provides
    fun provideView(): CommitRecordContract.View {
        return view
    }
}
