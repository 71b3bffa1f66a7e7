/*
 * Supplies the view given at construction, which Dagger passes to the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import dagger.Module
import dagger.Provides

@Module
class MineExamRankPresenterModule(private val mView: MineExamRankListContract.View) {

    @Provides
    fun provideView(): MineExamRankListContract.View {
        return mView
    }

}
